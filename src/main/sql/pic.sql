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
INSERT INTO gzyw VALUES (3, '知识点', '必修一', '第二单元 古代记叙散文', '《烛之武退秦师》', '<p>以利害说秦，不卑不亢。</p>', 0, 0);
INSERT INTO gzyw VALUES (4, '知识点', '必修二', '第一单元 写景抒情散文', '《荷塘月色》', '<p>借景抒情，情景交融。</p>', 0, 0);
INSERT INTO gzyw VALUES (5, '归纳总结', '', '文言虚词', '“之”的用法', '<p>代词、助词、动词。</p>', 0, 0);
INSERT INTO gzyw VALUES (6, '归纳总结', '', '文言虚词', '“而”的用法', '<p>表并列、承接、转折。</p>', 0, 0);
INSERT INTO gzyw VALUES (7, '归纳总结', '', '修辞手法', '比喻与借代', '<p>比喻重在相似，借代重在相关。</p>', 0, 0);
INSERT INTO gzwl VALUES (1, '知识点', '必修1', '第一章 运动的描述', '质点', '<p>忽略大小和形状的有质量的点。</p>', 0, 0);
INSERT INTO gzwl VALUES (2, '知识点', '必修1', '第一章 运动的描述', '位移和路程', '<p>位移是矢量，路程是标量。</p>', 0, 0);
INSERT INTO gzwl VALUES (3, '知识点', '必修1', '第二章 匀变速直线运动', '加速度', '<p>a = Δv / Δt</p>', 0, 0);
INSERT INTO gzwl VALUES (4, '知识点', '必修2', '第五章 曲线运动', '平抛运动', '<p>水平匀速，竖直自由落体。</p>', 0, 0);
INSERT INTO kaojuan VALUES (1, '物理', '物理', '2016', '北京', '2016年普通高等学校招生全国统一考试（北京卷）', 'http://files.example/kaojuan/1.png;http://files.example/kaojuan/2.png', 'http://files.example/kaojuan/da.png');
INSERT INTO kaojuan VALUES (2, '物理', '物理', '2015', '浙江', '2015年普通高等学校招生全国统一考试（浙江卷）', 'http://files.example/kaojuan/1.png', 'http://files.example/kaojuan/da.png');
INSERT INTO kaojuan VALUES (3, '数学', '数学', '2016', '浙江', '2016年普通高等学校招生全国统一考试（浙江卷）', 'http://files.example/kaojuan/1.png;http://files.example/kaojuan/2.png', 'http://files.example/kaojuan/da.png');
INSERT INTO kaojuan VALUES (4, '数学', '数学', '2015', '北京', '2015年普通高等学校招生全国统一考试（北京卷）', 'http://files.example/kaojuan/2.png', '');
