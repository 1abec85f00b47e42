#!/usr/bin/env python3
# Packages src/main/res, the assets and the manifest into target/resources.ap_ with Debian's
# aapt, pinning every resource to the id that com/jalletia/gzzsddq/R.java gives it (a generated
# values/public.xml), and writes the test_config.properties through which Robolectric loads it.
# The assets are src/main/assets plus the "pic" database made from src/main/sql/pic.sql.
import os, re, shutil, sqlite3, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
main = os.path.join(top, 'src', 'main')
target = os.path.join(top, 'target')
res = os.path.join(target, 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

ids, kind = {}, None
for line in open(os.path.join(main, 'java/com/jalletia/gzzsddq/R.java'), encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)', line)
    if m:
        ids[(kind, m.group(1))] = m.group(2)

found = set()
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(os.path.join(main, 'res'), res)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'bool': 'bool', 'integer': 'integer', 'drawable': 'drawable'}
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    for name in os.listdir(os.path.join(res, folder)):
        text = open(os.path.join(res, folder, name), encoding='utf-8', errors='replace').read()
        if kind != 'values':
            found.add((kind, name.split('.')[0]))
        else:
            for tag, before, nm, after in re.findall(r'<([\w-]+)\s+([^>]*?)\bname="([^"]+)"([^>]*)>', text):
                rest = before + after
                if tag in VALUE_TAGS:
                    found.add((VALUE_TAGS[tag], nm))
                elif tag == 'item' and 'type="id"' in rest:
                    found.add(('id', nm))
                elif tag == 'attr' and 'format=' in rest:
                    found.add(('attr', nm))
        found.update(('id', nm) for nm in re.findall(r'@\+id/(\w+)', text))

lines = []
for kind, name in sorted(found):
    rid = ids.get((kind, name.replace('.', '_')))
    if rid is None:
        sys.exit('aapt.py: %s/%s is not in R.java' % (kind, name))
    lines.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, rid))
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))

assets = os.path.join(target, 'assets')
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(main, 'assets')):
    shutil.copytree(os.path.join(main, 'assets'), assets)
os.makedirs(assets, exist_ok=True)
db = os.path.join(target, 'pic.db')
if os.path.exists(db):
    os.remove(db)
with sqlite3.connect(db) as conn:
    conn.executescript(open(os.path.join(main, 'sql', 'pic.sql'), encoding='utf-8').read())
conn.close()
with open(db, 'rb') as src, open(os.path.join(assets, 'pic'), 'wb') as out:
    out.write(src.read()[16:])

apk = os.path.join(target, 'resources.ap_')
manifest = os.path.join(main, 'AndroidManifest.xml')
subprocess.run(['aapt', 'package', '-f', '-M', manifest, '-S', res, '-A', assets, '-I', FRAMEWORK, '-F', apk],
               check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
              'android_custom_package=com.jalletia.gzzsddq\n' % (manifest, apk, assets))
