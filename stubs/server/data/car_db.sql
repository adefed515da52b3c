-- Stand-in for the app's backend server: seed of the reference database "car_db" (ECAR tables) that the
-- server builds with the sqlite3 tool at start and serves at /files/car_db. @BASE@ and @PLUGIN_SIZE@ are
-- filled in by the server (its own address and the size of the plug-in file it serves).
PRAGMA page_size = 4096;
CREATE TABLE vio_province (_id INTEGER PRIMARY KEY, name TEXT, alias TEXT, english TEXT, vio_status INTEGER, search_status INTEGER);
CREATE TABLE vio_city (_id INTEGER PRIMARY KEY, name TEXT, city TEXT, alias TEXT, code TEXT, area TEXT, vio_ref TEXT,
	vio_status INTEGER, plugin_mode TEXT, search_status INTEGER);
CREATE TABLE vio_data (_id INTEGER PRIMARY KEY, description TEXT, name TEXT, data_key TEXT, data_value TEXT);
CREATE TABLE num_types (_id INTEGER PRIMARY KEY, name TEXT, map_key TEXT, map_value TEXT);
CREATE TABLE shop_service (_id INTEGER PRIMARY KEY, shop_id INTEGER, shop_type TEXT, tag TEXT);

-- Provinces are listed by english; Fujian must come first (the session's default picker position 0).
INSERT INTO vio_province (name, alias, english, vio_status, search_status) VALUES
	('福建省', '闽', 'fujian', 0, 0),
	('广东省', '粤', 'guangdong', 0, 0),
	('浙江省', '浙', 'zhejiang', 0, 1);

-- code = province alias + city letter (the plate prefix); Fuzhou (闽A) is the default city fujian2fuzhou.
-- Shenzhen is queried through the downloaded plug-in (plugin_mode 1); Guangzhou is listed for shop search
-- only; Hangzhou has no query settings in vio_data (the picker then says the city is not supported).
INSERT INTO vio_city (name, city, alias, code, area, vio_ref, vio_status, plugin_mode, search_status) VALUES
	('福州市', '福州市', '闽', '闽A', '福建省区域', 'fujian2fuzhou', 0, '0', 0),
	('厦门市', '厦门市', '闽', '闽D', '福建省区域', 'fujian2xiamen', 0, '0', 0),
	('广州市', '广州市', '粤', '粤A', '广东省区域', 'guangdong2guangzhou', 1, '0', 0),
	('深圳市', '深圳市', '粤', '粤B', '广东省区域', 'guangdong2shenzhen', 0, '1', 0),
	('杭州市', '杭州市', '浙', '浙A', '浙江省区域', 'zhejiang2hangzhou', 0, '0', 1);

-- Query form of each city: data_key carNumber/carIdNo/engineNo/idcardNo/regcardNo (value = hint),
-- *Len (how many trailing characters to enter), and the plug-in settings of plug-in cities.
INSERT INTO vio_data (description, name, data_key, data_value) VALUES
	('plate hint', 'fujian2fuzhou', 'carNumber', 'Plate number'),
	('engine number hint', 'fujian2fuzhou', 'engineNo', 'Last 6 digits of engine number'),
	('engine number length', 'fujian2fuzhou', 'engineNoLen', '6'),
	('settings version', 'fujian2fuzhou', 'versionUid', '1'),
	('plate hint', 'fujian2xiamen', 'carNumber', 'Plate number'),
	('VIN hint', 'fujian2xiamen', 'carIdNo', 'Last 4 characters of VIN'),
	('VIN length', 'fujian2xiamen', 'carIdNoLen', '4'),
	('settings version', 'fujian2xiamen', 'versionUid', '1'),
	('plate hint', 'guangdong2shenzhen', 'carNumber', 'Plate number'),
	('engine number hint', 'guangdong2shenzhen', 'engineNo', 'Last 4 digits of engine number'),
	('engine number length', 'guangdong2shenzhen', 'engineNoLen', '4'),
	('settings version', 'guangdong2shenzhen', 'versionUid', '1'),
	('plug-in version', 'guangdong2shenzhen', 'pluginVersionUid', '1'),
	('plug-in class', 'guangdong2shenzhen', 'pluginClass', 'com.telveren.ecar.plugins.violation.impl.Guangdong2ShenzhenViolationImpl'),
	('plug-in file', 'guangdong2shenzhen', 'pluginJar', 'eCar_plugings_violation_guangdong2shenzhen.jar'),
	('plug-in base version', 'guangdong2shenzhen', 'baseVersion', '1'),
	('plug-in base size', 'guangdong2shenzhen', 'pluginBaseSize', '0'),
	('plug-in size', 'guangdong2shenzhen', 'pluginSize', '@PLUGIN_SIZE@'),
	('plug-in address', 'guangdong2shenzhen', 'pluginUrl', '@BASE@/files/eCar_plugings_violation_guangdong2shenzhen.jar');

-- Plate types per city (the first row is the default); map_key is sent as numberType.
INSERT INTO num_types (name, map_key, map_value) VALUES
	('fujian2fuzhou', '02', '小型汽车'),
	('fujian2fuzhou', '01', '大型汽车'),
	('fujian2xiamen', '02', '小型汽车'),
	('fujian2xiamen', '01', '大型汽车'),
	('guangdong2shenzhen', '02', '小型汽车');

-- Shop types: tag 'type' rows fill the search screen's type picker (11 = parking, the default);
-- 14 and 15 are the violation and driving agents, which the app asks for by number.
INSERT INTO shop_service (shop_id, shop_type, tag) VALUES
	(11, 'Parking', 'type'),
	(12, 'Car wash', 'type'),
	(13, 'Repair', 'type'),
	(16, 'Gas station', 'type'),
	(14, 'Violation agent', 'agent'),
	(15, 'Driving agent', 'agent');
