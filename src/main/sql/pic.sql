-- The sample "pic" database: scripts/aapt.py builds the asset from it (the SQLite file less
-- its 16-byte header, as FileUtils.copyAssetDatabaseToFile reads it).
-- Subject tables: ids 1..N, each yiji one block of ids, sanji '' where there is no book group.
CREATE TABLE gzyw (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzsx (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzyy (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzdl (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzls (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzzz (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzsw (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzhx (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE gzwl (id INTEGER PRIMARY KEY, yiji TEXT NOT NULL, sanji TEXT NOT NULL DEFAULT '', erji TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, shoucang_int INTEGER NOT NULL DEFAULT 0, level_int INTEGER NOT NULL DEFAULT 0);
CREATE TABLE kaojuan (id INTEGER PRIMARY KEY, subject TEXT, subject_name TEXT, year TEXT, area TEXT, tip TEXT, content TEXT, answer TEXT);
CREATE TABLE local_topic (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, title TEXT, author TEXT, content TEXT, date TEXT);
INSERT INTO gzyw VALUES (1, '知识点', '必修一', '第一单元 现代新诗', '《沁园春·长沙》', '<p>上阕写景，下阕抒怀。</p>', 0, 0);
INSERT INTO gzyw VALUES (2, '知识点', '必修一', '第一单元 现代新诗', '《再别康桥》', '<p>诗歌的音乐美、绘画美、建筑美。</p>', 0, 0);
