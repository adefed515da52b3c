// Stand-in for the app's backend server: its services, one method per s_name, over in-memory state seeded
// from the plain data files in stubs/server/data. A service returns the reply's content object, or throws
// Fail to answer result 1 with the reason in r_mesg.
package com.telveren.ecar.standin;

import static com.telveren.ecar.standin.Json.obj;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

final class Services {
	static final long DESK = 10000L;

	/** A refusal: the reply gets result 1 and this text in r_mesg. */
	static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;

		Fail(String reason) {
			super(reason);
		}
	}

	/** One call: the envelope's header, the call's content and the caller's u_id (0 when none). */
	static final class Req {
		final Map<String, Object> head;
		final Map<String, Object> body;
		final long uid;

		Req(Map<String, Object> head, Map<String, Object> body) {
			this.head = head;
			this.body = body;
			this.uid = num(str(head.get("u_id")), 0);
		}

		String s(String k) {
			return str(body.get(k));
		}

		long i(String k, long d) {
			return num(s(k), d);
		}

		@SuppressWarnings("unchecked")
		Map<String, Object> m(String k) {
			Object v = body.get(k);
			return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
		}

		@SuppressWarnings("unchecked")
		List<Object> l(String k) {
			Object v = body.get(k);
			List<Object> l = new ArrayList<>();
			if (v instanceof List) l.addAll((List<Object>) v);
			else if (v != null) l.add(v);
			return l;
		}

		long user() {
			if (uid <= 0) throw new Fail("Please log in first");
			return uid;
		}
	}

	final String base;
	final Properties settings = new Properties();
	final Map<Long, Map<String, String>> users = new LinkedHashMap<>();
	final Map<String, Map<String, String>> plates = new HashMap<>();
	final Map<String, List<Map<String, Object>>> records = new HashMap<>();
	final Map<Long, Map<String, Map<String, Object>>> bindings = new HashMap<>();
	final List<Map<String, Object>> messages = new ArrayList<>();
	final Map<String, List<Map<String, Object>>> log = new LinkedHashMap<>();
	final List<Map<String, String>> shops, news, ads, apps, cities;
	/** From car_db: city code -> row; shop type id -> name; province alias -> name. */
	final Map<String, Map<String, String>> vioCities = new HashMap<>();
	final Map<String, String> shopTypes = new HashMap<>(), provinces = new HashMap<>();
	final int apkSize;
	long nextUser, nextMessage = 1000;
	String captcha;
	private final Random random = new Random();

	Services(Path dir, String base, List<String> carDbRows, int apkSize) throws IOException {
		this.base = base;
		this.apkSize = apkSize;
		try (var in = Files.newBufferedReader(dir.resolve("settings.properties"), StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		for (String line : carDbRows) {
			String[] c = line.split("\\|", -1);
			if (c[0].equals("city")) vioCities.put(c[1], Map.of("city", c[2], "area", c[3], "alias", c[4], "plugin_mode", c[5], "vio_status", c[6]));
			else if (c[0].equals("type")) shopTypes.put(c[1], c[2]);
			else if (c[0].equals("prov")) provinces.put(c[1], c[2]);
		}
		for (Map<String, String> u : rows(dir, "users.txt")) users.put(Long.valueOf(u.get("u_id")), u);
		nextUser = num(setting("first_new_user_id"), 30001);
		for (Map<String, String> p : rows(dir, "plates.txt")) plates.put(p.get("province") + p.get("city_char") + p.get("car_number"), p);
		for (Map<String, String> v : rows(dir, "violations.txt")) {
			Map<String, Object> r = obj("record_id", v.get("record_id"), "car_number", v.get("car_no"), "violation_time", v.get("time"),
					"violation_location", v.get("location"), "violation_id", v.get("code"), "violation_string", v.get("description"),
					"penalty", num(v.get("penalty"), 0), "fine", num(v.get("fine"), 0), "officer", v.get("officer"), "remark", v.get("remark"),
					"dealStatus", v.get("deal"), "payStatus", v.get("pay"),
					"image_urls", List.of(obj("image_url", base + "/img/vio/" + v.get("record_id") + ".png")));
			records.computeIfAbsent(v.get("car_no"), k -> new ArrayList<>()).add(r);
		}
		for (Map<String, String> b : rows(dir, "bindings.txt")) {
			List<Object> data = new ArrayList<>();
			for (String kv : b.get("data").split(";")) {
				String[] p = kv.split("=", 2);
				data.add(obj("data_name", p[0], "data_value", p[1]));
			}
			bind(Long.parseLong(b.get("u_id")), b.get("province"), b.get("city_char"), b.get("car_number"), data);
		}
		for (Map<String, String> m : rows(dir, "messages.txt")) {
			messages.add(message(Long.parseLong(m.get("id")), Long.parseLong(m.get("sender")), Long.parseLong(m.get("receiver")),
					parseTime(m.get("time")), m.get("text"), m.get("delivered").equals("1")));
		}
		shops = rows(dir, "shops.txt");
		news = rows(dir, "news.txt");
		ads = rows(dir, "ads.txt");
		apps = rows(dir, "apps.txt");
		cities = rows(dir, "cities.txt");
	}

	// ---------------------------------------------------------------- start-up, users

	Map<String, Object> getSoftVerAndCacheVar(Req r) {
		int flag = (int) num(setting("update_flag"), 0);
		String latest = setting("latest_ver");
		if (latest.equals(r.s("software_ver"))) flag = 0;
		Map<String, Object> update = flag == 0 ? null : obj("new_ver", latest, "new_ver_name", latest, "ver_type", flag,
				"update_desc", setting("update_desc"), "download_url", base + "/files/ecar.apk", "software_size", apkSize);
		Map<String, String> cached = new HashMap<>();
		for (Object o : new Req(r.head, r.m("var_cont")).l("var_info")) {
			if (o instanceof Map) cached.put(str(((Map<?, ?>) o).get("var_name")), str(((Map<?, ?>) o).get("var_ver")));
		}
		List<Object> vars = new ArrayList<>();
		String dbVer = setting("car_db_ver");
		if (!dbVer.equals(cached.get("car_db"))) vars.add(obj("var_name", "car_db", "var_ver", dbVer, "var_type", 1, "var_value", base + "/files/car_db"));
		return obj("software_cont", obj("update_flag", flag, "update_info", update), "var_cont", obj("var_info", vars));
	}

	/** type 0: member by phone and password; type 1: the device's member if the password fits, else its guest. */
	Map<String, Object> s_login(Req r) {
		String name = r.s("username"), pwd = r.s("password"), imei = empty(r.s("imei")) ? null : r.s("imei");
		boolean device = !"0".equals(r.s("type"));
		Map<String, String> u = null;
		for (Map<String, String> m : users.values()) {
			if (m.get("phone") != null && m.get("password").equals(pwd) && (m.get("phone").equals(name) || device && imei != null && imei.equals(m.get("imei")))) u = m;
		}
		if (u == null && !device) throw new Fail("Wrong phone number or password");
		for (Map<String, String> m : users.values()) {
			if (u == null && m.get("phone") == null && imei != null && imei.equals(m.get("imei"))) u = m;
		}
		if (u == null) {
			u = new HashMap<>();
			u.put("u_id", String.valueOf(nextUser));
			u.put("name", "guest" + nextUser);
			u.put("nick", "Guest");
			if (imei != null) u.put("imei", imei);
			users.put(nextUser++, u);
		}
		u.put("u_feature", Long.toHexString(random.nextLong()));
		long uid = Long.parseLong(u.get("u_id"));
		long unread = messages.stream().filter(m -> m.get("receiver").equals(uid) && !(Boolean) m.get("delivered")).count();
		boolean member = u.get("phone") != null;
		return obj("u_info", obj("u_id", uid, "u_feature", u.get("u_feature"), "type", member ? 0 : 1,
				"p_id", member ? Long.valueOf(u.get("phone")) : 1L, "u_name", u.getOrDefault("name", u.get("phone")), "u_nick", u.get("nick"), "u_inte", "0",
				"message", unread, "alarm_flag", 0, "s_ver", str(r.head.get("s_ver"))),
				"param_info", obj("param_class", "1", "param_name", "msg_poll_seconds", "param_value", "100", "show_name", "Message check interval"));
	}

	Map<String, Object> queryUserMobileLocation(Req r) {
		record("location", r, "cid", "lac", "networkoperator", "username");
		return obj();
	}

	/** A guest who registers keeps its u_id (and its cars and messages). */
	Map<String, Object> register(Req r) {
		String phone = r.s("phone_id"), pwd = r.s("password");
		String nick = r.s("nick_name") != null ? r.s("nick_name") : str(r.m("user_info").get("nick_name"));
		if (empty(phone) || empty(pwd)) throw new Fail("Phone number and password are required");
		if (!phone.matches("\\d{5,15}")) throw new Fail("Wrong phone number");
		if (member(phone) != null) throw new Fail("This phone number is already registered");
		Map<String, String> u = users.get(r.uid);
		if (u == null || u.get("phone") != null) {
			u = new HashMap<>();
			u.put("u_id", String.valueOf(nextUser));
			users.put(nextUser++, u);
		}
		u.remove("name");
		u.put("phone", phone);
		u.put("password", pwd);
		u.put("nick", empty(nick) ? phone : nick);
		u.put("register_time", now());
		if (r.s("imei") != null) u.put("imei", r.s("imei"));
		return obj();
	}

	Map<String, Object> retrieveArchives(Req r) {
		Map<String, String> u = users.get(num(r.s("id"), r.uid));
		if (u == null || u.get("phone") == null) throw new Fail("This user has no archives; please register");
		return obj("archives", obj("userId", Long.valueOf(u.get("u_id")), "account", u.get("phone"), "nickName", u.get("nick"),
				"registerTime", u.get("register_time"), "mobile", u.get("phone"), "email", u.get("email"), "gender", u.get("gender"),
				"realName", u.get("name"), "birthday", u.get("birthday"), "birthplace", u.get("birthplace")));
	}

	Map<String, Object> updateArchives(Req r) {
		Map<String, String> u = users.get(num(r.s("userId"), r.uid));
		if (u == null || u.get("phone") == null) throw new Fail("This user has no archives; please register");
		if (!u.get("password").equals(r.s("password"))) throw new Fail("Wrong password");
		String mobile = r.s("mobile");
		if (!empty(mobile) && !mobile.matches("\\d{5,15}")) throw new Fail("Wrong phone number");
		Map<String, String> other = empty(mobile) ? null : member(mobile);
		if (other != null && other != u) throw new Fail("This phone number is already registered");
		if (!empty(mobile)) u.put("phone", mobile);
		String[][] keys = { { "nickName", "nick" }, { "email", "email" }, { "gender", "gender" }, { "realName", "name" },
				{ "birthday", "birthday" }, { "birthplace", "birthplace" } };
		for (String[] k : keys) {
			if (!empty(r.s(k[0]))) u.put(k[1], r.s(k[0]));
		}
		return obj();
	}

	// ---------------------------------------------------------------- ads and statistics

	Map<String, Object> queryNoticeInfo(Req r) {
		Req info = new Req(r.head, r.m("adv_info"));
		String city = info.s("city_info");
		List<String> areas = new ArrayList<>();
		for (Object o : info.l("page_area")) areas.add(str(o));
		if (areas.isEmpty()) ads.forEach(a -> { if (!areas.contains(a.get("area"))) areas.add(a.get("area")); });
		List<Object> out = new ArrayList<>();
		for (String area : areas) {
			List<Object> list = new ArrayList<>();
			String type = "1";
			for (Map<String, String> a : ads) {
				if (!a.get("area").equals(area) || !sameCity(a.get("city"), city)) continue;
				type = a.get("type");
				String pic = "ad_" + a.get("id");
				list.add(obj("adv_id", Long.valueOf(a.get("id")), "title", a.get("title"), "adv_content", a.get("content"), "time", now(),
						"address", base + "/pages/ad/" + a.get("id"), "city_info", a.get("city"),
						"adv_pic", List.of(obj("pic_name", pic, "pic_address", base + "/img/ad/" + pic + ".png"))));
			}
			out.add(obj("page_area", obj("page_area_name", area, "adv_type", Integer.valueOf(type), "adv_class", 1, "adv_info", list)));
		}
		return obj("adv_page_area", out);
	}

	/** sta_type 0 = clicked, 1 = shown, 2 = closed. */
	Map<String, Object> advertisingStatistics(Req r) {
		if (find(ads, "id", r.s("notice_id")) == null) throw new Fail("No such ad");
		record("ad_stats", r, "notice_id", "sta_type");
		return obj();
	}

	Map<String, Object> userActionStatistics(Req r) {
		record("actions", r, r.body.keySet().toArray(new String[0]));
		return obj();
	}

	Map<String, Object> commitAdvice(Req r) {
		if (empty(r.s("question_content"))) throw new Fail("Please write your feedback first");
		Map<String, Object> e = record("advice", r, "question_title", "question_content", "question_type", "contact", "version");
		return obj("result_id", 0, "result_detail", String.valueOf(log.get("advice").indexOf(e) + 1));
	}

	// ---------------------------------------------------------------- violations

	Map<String, Object> TRAFFIC_queryViolationsNew(Req r) {
		Req car = new Req(r.head, r.m("car_data"));
		String carNo = car.s("province") + car.s("city_char") + car.s("car_number");
		Map<String, String> city = vioCities.get(car.s("province") + car.s("city_char"));
		if (city == null) return obj("result_id", 1, "result_detail", "Cars of this city are not supported", "car_no", carNo);
		if (city.get("plugin_mode").equals("1")) return obj("result_id", 8, "result_detail", "This city is queried through its plug-in", "car_no", carNo);
		String bad = mismatch(carNo, car.l("additional_data"));
		if (bad != null) {
			boolean bound = bindings.getOrDefault(r.uid, Map.of()).containsKey(carNo);
			return obj("result_id", bound ? 6 : 1, "result_detail", bound ? bad + "; please bind the car again" : bad, "car_no", carNo);
		}
		List<Map<String, Object>> list = new ArrayList<>(records.getOrDefault(carNo, List.of()));
		list.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("violation_time"))).reversed());
		long fine = 0, points = 0;
		for (Map<String, Object> m : list) {
			fine += num(str(m.get("fine")), 0);
			points += num(str(m.get("penalty")), 0);
		}
		return obj("result_id", 0, "result_detail", "OK", "car_no", carNo, "record_count", "共有" + list.size() + "条违章",
				"total_fine", fine, "total_point", points, "record_data", list);
	}

	/** bind_op 0 binds the car to the caller (or updates its data), 1 unbinds it. */
	Map<String, Object> TRAFFIC_bindCarInfoNew(Req r) {
		long uid = r.user();
		String carNo = r.s("province") + r.s("city_char") + r.s("car_number");
		if ("1".equals(r.s("bind_op"))) {
			Map<String, Map<String, Object>> cars = bindings.get(uid);
			if (cars == null || cars.remove(carNo) == null) return obj("result_id", 1, "result_detail", "This car is not bound to you");
			return obj("result_id", 0, "result_detail", "Unbound");
		}
		Map<String, String> city = vioCities.get(r.s("province") + r.s("city_char"));
		if (r.s("car_number") == null || !r.s("car_number").matches("[A-Z_0-9]{4,5}")) return obj("result_id", 1, "result_detail", "Wrong plate number");
		if (city == null || !city.get("vio_status").equals("0")) return obj("result_id", 1, "result_detail", "Cars of this city are not supported");
		String bad = mismatch(carNo, r.l("additional_data"));
		if (bad != null) return obj("result_id", 1, "result_detail", bad);
		bind(uid, r.s("province"), r.s("city_char"), r.s("car_number"), r.l("additional_data"));
		return obj("result_id", 0, "result_detail", "Bound");
	}

	Map<String, Object> TRAFFIC_queryCarInfoNew(Req r) {
		return obj("car_data", new ArrayList<>(bindings.getOrDefault(r.user(), Map.of()).values()));
	}

	/** Keeps the records the app got through a plug-in; record_data is JSON text (possibly without its braces). */
	Map<String, Object> TRAFFIC_addViolationsData(Req r) {
		String text = r.s("record_data") == null ? "" : r.s("record_data").trim();
		Object parsed;
		try {
			parsed = Json.parse(text.startsWith("{") ? text : "{" + text + "}");
		} catch (IllegalArgumentException e) {
			throw new Fail("Unreadable record_data");
		}
		Req data = new Req(r.head, parsed instanceof Map ? cast(parsed) : Map.of());
		List<Object> list = data.l("record_data");
		Map<String, Object> e = record("added_violations", r, "province", "city_char", "car_number", "additional_data");
		e.put("car_no", data.s("car_no"));
		e.put("record_data", list);
		return obj("result_id", 0, "result_detail", list.size() + " records stored");
	}

	// ---------------------------------------------------------------- shops

	/** car_shop_name: city names and keywords split by spaces; area: a radius around a point (E6). */
	Map<String, Object> CAR_queryCarShopList(Req r) {
		List<String> types = new ArrayList<>();
		for (Object o : r.l("car_shop_type")) types.add(str(o));
		String city = null;
		List<String> words = new ArrayList<>();
		for (String w : (r.s("car_shop_name") == null ? "" : r.s("car_shop_name")).trim().split("\\s+")) {
			if (w.isEmpty() || w.equals("null")) continue;
			if (knownCity(w)) city = w;
			else words.add(w.toLowerCase());
		}
		Req area = new Req(r.head, r.m("area"));
		boolean near = area.s("origin_latitude") != null && area.s("origin_longitude") != null;
		double lat = area.i("origin_latitude", 0) / 1e6, lon = area.i("origin_longitude", 0) / 1e6;
		long radius = area.i("area_radius", 5000);
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, String> s : shops) {
			if (!types.isEmpty() && !types.contains(s.get("type")) || city != null && !sameCity(s.get("city"), city)) continue;
			String text = (s.get("name") + " " + s.get("address") + " " + s.get("around") + " " + s.get("desc") + " " + s.get("projects")).toLowerCase();
			if (!words.stream().allMatch(text::contains)) continue;
			long d = near ? distance(lat, lon, s) : fromCentre(s);
			if (near && d > radius) continue;
			found.add(shop(s, d, false));
		}
		found.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("distance")).thenComparing(m -> (Integer) m.get("car_shop_id")));
		// Nothing matched: the reply has no car_shop list (the app then says no_result).
		if (found.isEmpty()) return obj("total_count", 0);
		return obj("total_count", found.size(), "car_shop", page(found, r.i("page_no", 1), r.i("page_size", 10)));
	}

	Map<String, Object> CAR_queryCarShopDetail(Req r) {
		Map<String, String> s = find(shops, "id", r.s("car_shop_id"));
		if (s == null) throw new Fail("No such shop");
		return obj("car_shop", shop(s, fromCentre(s), true));
	}

	// ---------------------------------------------------------------- news, apps

	Map<String, Object> CAR_queryCarInfoList(Req r) {
		String city = r.s("city_name"), type = r.s("info_type");
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, String> n : news) {
			if (!sameCity(n.get("city"), city) || type != null && !type.equals(n.get("type"))) continue;
			list.add(obj("car_info_id", Long.valueOf(n.get("id")), "car_info_title", n.get("title"), "car_info_time", n.get("time"),
					"img_url", base + "/img/news/" + n.get("id") + ".png", "info_line", n.get("line"), "url", base + "/pages/news/" + n.get("id")));
		}
		list.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("car_info_time"))).reversed());
		return obj("total_count", list.size(), "info_detail", page(list, r.i("page_no", 1), r.i("page_size", 10)));
	}

	/** The app-recommendation list of a city (city_id as in cities.txt). */
	Map<String, Object> queryAppRecommendList(Req r) {
		Map<String, String> city = find(cities, "id", r.s("city_id"));
		String name = city == null ? "" : city.get("city");
		List<Object> main = new ArrayList<>(), more = new ArrayList<>();
		for (Map<String, String> a : apps) {
			if (!sameCity(a.get("city"), name)) continue;
			(a.get("list").equals("m") ? main : more).add(obj("app_id", Integer.valueOf(a.get("id")), "app_name", a.get("name"),
					"app_type", Integer.valueOf(a.get("type")), "app_icon", base + "/img/app/" + a.get("id") + ".png", "open_flag", 1,
					"order_seq", a.get("order"), "address", base + "/pages/app/" + a.get("id"), "app_desc", a.get("desc"), "city_info", a.get("city")));
		}
		return obj("city_id", city == null ? 0 : Integer.valueOf(city.get("id")), "city_name", name, "m_app_info", main, "l_app_info", more);
	}

	// ---------------------------------------------------------------- messages (customer service desk = 10000)

	Map<String, Object> sendUserMessage(Req r) {
		long uid = r.user();
		if (num(r.s("peer_id"), 0) != DESK) return obj("result_id", 1, "result_detail", "Messages can only go to customer service");
		String text = r.s("message_content") == null ? "" : Json.unescape(r.s("message_content"));
		if (text.trim().isEmpty()) return obj("result_id", 1, "result_detail", "The message is empty");
		messages.add(message(++nextMessage, uid, DESK, System.currentTimeMillis(), text, true));
		return obj("result_id", 0, "result_detail", String.valueOf(nextMessage));
	}

	/** status 0: messages not yet fetched, oldest first, marked fetched; status 4: the history, newest first. */
	Map<String, Object> getUserMessages(Req r) {
		long uid = r.user();
		Req p = new Req(r.head, r.m("param"));
		long status = p.i("status", 0);
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> m : messages) {
			boolean mine = m.get("receiver").equals(uid) || m.get("sender").equals(uid);
			if (status == 0 ? m.get("receiver").equals(uid) && !(Boolean) m.get("delivered") : status == 4 && mine) list.add(m);
		}
		Comparator<Map<String, Object>> byTime = Comparator.comparing((Map<String, Object> m) -> (Long) m.get("timestamp"))
				.thenComparing(m -> (Long) m.get("message_id"));
		list.sort(status == 0 ? byTime : byTime.reversed());
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : page(list, status == 0 ? 1 : p.i("page_no", 1), p.i("page_size", 10))) {
			out.add(obj("message_id", m.get("message_id"), "sender", m.get("sender"), "receiver", m.get("receiver"),
					"timestamp", m.get("timestamp"), "msg_content", m.get("msg_content"), "msg_status", (Boolean) m.get("delivered") ? 1 : 0));
			if (m.get("receiver").equals(uid)) m.put("delivered", true);
		}
		return obj("message", out);
	}

	/** op_type 1 deletes the caller's messages with the given ids. */
	Map<String, Object> modifyUserMessages(Req r) {
		long uid = r.user();
		if (!"1".equals(r.s("op_type"))) return obj("result_id", 1, "result_detail", "Unknown operation");
		List<Long> ids = new ArrayList<>();
		for (Object o : r.l("message_ids")) ids.add(num(str(o), -1));
		int before = messages.size();
		messages.removeIf(m -> ids.contains(m.get("message_id")) && (m.get("sender").equals(uid) || m.get("receiver").equals(uid)));
		int n = before - messages.size();
		return n == 0 ? obj("result_id", 1, "result_detail", "No such message") : obj("result_id", 0, "result_detail", String.valueOf(n));
	}

	/** A reply typed at the customer-service desk. */
	long deskReply(long uid, String text) {
		if (text == null || text.trim().isEmpty()) throw new Fail("The message is empty");
		messages.add(message(++nextMessage, DESK, uid, System.currentTimeMillis(), text, false));
		return nextMessage;
	}

	/** What users wrote to the desk (one user's when uid > 0), oldest first. */
	List<Map<String, Object>> deskInbox(long uid) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : messages) {
			if (m.get("receiver").equals(DESK) && (uid <= 0 || m.get("sender").equals(uid))) out.add(m);
		}
		return out;
	}

	// ---------------------------------------------------------------- traffic police site of plug-in cities

	/** A new check code (the image shows it to a person; /police/captcha-text tells it to a test). */
	String newCaptcha() {
		captcha = String.format("%04d", random.nextInt(10000));
		return captcha;
	}

	/**
	 * The site's answer page. plate = full plate (e.g. 粤B66666), engine/vin = trailing characters, imagecode =
	 * the check code, which is good for one query. One <tr class="record"> row of 12 cells per record (id, plate,
	 * time, place, code, offence, points, fine, officer, remark, handled, paid); <p class="error" id="imagecode">
	 * or id="argument" when refused.
	 */
	String policeQuery(Map<String, String> q) {
		String expected = captcha;
		captcha = null;
		if (expected == null || !expected.equals(q.get("imagecode"))) return policePage("<p class=\"error\" id=\"imagecode\">Wrong check code</p>");
		String plate = q.getOrDefault("plate", "");
		List<Object> data = new ArrayList<>();
		if (q.get("engine") != null) data.add(obj("data_name", "engineNo", "data_value", q.get("engine")));
		if (q.get("vin") != null) data.add(obj("data_name", "carIdNo", "data_value", q.get("vin")));
		String bad = mismatch(plate, data);
		if (bad != null) return policePage("<p class=\"error\" id=\"argument\">" + html(bad) + "</p>");
		StringBuilder rows = new StringBuilder("<table>");
		for (Map<String, Object> m : records.getOrDefault(plate, List.of())) {
			rows.append("<tr class=\"record\">");
			for (String k : new String[] { "record_id", "car_number", "violation_time", "violation_location", "violation_id", "violation_string",
					"penalty", "fine", "officer", "remark", "dealStatus", "payStatus" }) {
				rows.append("<td>").append(html(str(m.get(k)))).append("</td>");
			}
			rows.append("</tr>");
		}
		return policePage(rows.append("</table>").toString());
	}

	private static String policePage(String body) {
		return "<html><head><meta charset=\"utf-8\"><title>Violation query</title></head><body>" + body + "</body></html>";
	}

	private static String html(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---------------------------------------------------------------- helpers

	String setting(String key) {
		return System.getProperty("standin." + key, settings.getProperty(key, ""));
	}

	static List<Map<String, String>> rows(Path dir, String file) throws IOException {
		List<Map<String, String>> out = new ArrayList<>();
		String[] head = null;
		for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) continue;
			String[] c = line.split("\\|", -1);
			if (head == null) {
				head = c;
				continue;
			}
			Map<String, String> m = new LinkedHashMap<>();
			for (int i = 0; i < head.length; i++) m.put(head[i], i < c.length ? c[i] : "");
			out.add(m);
		}
		return out;
	}

	private Map<String, Object> record(String kind, Req r, String... keys) {
		Map<String, Object> e = obj("u_id", r.uid, "time", now());
		for (String k : keys) e.put(k, r.body.get(k));
		log.computeIfAbsent(kind, k -> new ArrayList<>()).add(e);
		return e;
	}

	private void bind(long uid, String prov, String cc, String number, List<Object> data) {
		Map<String, String> city = vioCities.get(prov + cc);
		bindings.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(prov + cc + number, obj("province", prov, "city_char", cc,
				"car_number", number, "car_location", List.of(city == null ? "" : city.get("area")), "additional_data", data));
	}

	/** Why the sent engine number / VIN / plate type do not fit a known plate, or null. */
	private String mismatch(String carNo, List<Object> data) {
		Map<String, String> p = plates.get(carNo);
		if (p == null) return null;
		for (Object o : data) {
			if (!(o instanceof Map)) continue;
			String name = str(((Map<?, ?>) o).get("data_name")), v = str(((Map<?, ?>) o).get("data_value"));
			if (empty(v) || p.get(name) == null) continue;
			boolean ok = name.equals("numberType") ? p.get(name).equals(v) : p.get(name).toUpperCase().endsWith(v.trim().toUpperCase());
			if (!ok) return name.equals("engineNo") ? "The engine number does not match this plate"
					: name.equals("carIdNo") ? "The VIN does not match this plate" : "The plate type does not match this plate";
		}
		return null;
	}

	private Map<String, Object> shop(Map<String, String> s, long d, boolean detail) {
		String type = shopTypes.getOrDefault(s.get("type"), s.get("type"));
		Map<String, Object> m = obj("car_shop_id", Integer.valueOf(s.get("id")), "car_shop_name", s.get("name"), "car_shop_type", type,
				"address", s.get("address"), "longitude", e6(s.get("lon")), "latitude", e6(s.get("lat")), "distance", d,
				"phone", s.get("phone"), "shop_desc", s.get("desc"), "tag", s.get("around"));
		if (!detail) return m;
		Map<String, String> city = null;
		for (Map<String, String> c : vioCities.values()) if (c.get("city").equals(s.get("city"))) city = c;
		List<Object> projects = new ArrayList<>(), attrs = new ArrayList<>();
		for (String p : s.get("projects").split(";")) {
			if (!p.isEmpty()) projects.add(obj("project_name", p.split(":", 2)[0], "project_desc", p.contains(":") ? p.split(":", 2)[1] : ""));
		}
		for (String a : s.get("attrs").split(";")) {
			if (!a.isEmpty()) attrs.add(obj("car_shop_typeattr_name", a.split("=", 2)[0], "car_shop_typeattr_value", a.contains("=") ? a.split("=", 2)[1] : ""));
		}
		m.putAll(obj("home_province", city == null ? null : provinces.get(city.get("alias")), "home_city", s.get("city"),
				"home_county", s.get("county"), "around_building", s.get("around"), "open_time", s.get("open_time"), "is_expired", 0,
				"car_project", projects, "car_shop_attr", List.of(obj("car_shop_type", type, "car_shop_attr_info", attrs))));
		return m;
	}

	private boolean knownCity(String w) {
		for (Map<String, String> c : cities) if (sameCity(c.get("city"), w)) return true;
		for (Map<String, String> c : vioCities.values()) if (sameCity(c.get("city"), w)) return true;
		return false;
	}

	/** An empty row city matches every city; "福州" matches "福州市". */
	static boolean sameCity(String row, String asked) {
		if (empty(row)) return true;
		return asked != null && row.replaceAll("市$", "").equals(asked.trim().replaceAll("市$", ""));
	}

	private Map<String, String> member(String phone) {
		for (Map<String, String> u : users.values()) if (phone.equals(u.get("phone"))) return u;
		return null;
	}

	static <T> List<T> page(List<T> all, long pageNo, long size) {
		size = Math.max(1, Math.min(size, 50));
		int from = (int) Math.max(0, (pageNo - 1) * size);
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + size)));
	}

	/** Metres between a point and a shop (equirectangular, fine at city scale). */
	static long distance(double lat, double lon, Map<String, String> s) {
		double la = Double.parseDouble(s.get("lat")), lo = Double.parseDouble(s.get("lon"));
		double x = Math.toRadians(lo - lon) * Math.cos(Math.toRadians((la + lat) / 2)), y = Math.toRadians(la - lat);
		return Math.round(Math.sqrt(x * x + y * y) * 6371000);
	}

	/** Metres from the centre of the shop's city (the request has no position). */
	private long fromCentre(Map<String, String> s) {
		Map<String, String> c = find(cities, "city", s.get("city"));
		return c == null ? 0 : distance(Double.parseDouble(c.get("lat")), Double.parseDouble(c.get("lon")), s);
	}

	private static Map<String, Object> message(long id, long from, long to, long time, String text, boolean delivered) {
		return obj("message_id", id, "sender", from, "receiver", to, "timestamp", time, "msg_content", text, "delivered", delivered);
	}

	static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
		for (Map<String, String> m : rows) if (m.get(key).equals(value)) return m;
		return null;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}

	private static int e6(String deg) {
		return (int) Math.round(Double.parseDouble(deg) * 1e6);
	}

	static long num(String s, long d) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return d;
		}
	}

	static String str(Object o) {
		return o == null ? null : o.toString();
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static long parseTime(String t) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
		} catch (Exception e) {
			return 0;
		}
	}
}
