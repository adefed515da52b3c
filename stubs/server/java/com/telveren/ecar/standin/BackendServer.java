// Stand-in for the app's backend server (the real one is not in the repository). Listens on 127.0.0.1:
//   POST /                the app's JSON envelope; dispatched on call_info[0].s_name to a Services method
//   GET  /files/car_db    the reference database, built at start from data/car_db.sql with the sqlite3 tool
//   GET  /files/ecar.apk, /files/<plug-in jar>, /img/<kind>/<name>.png, /pages/<ad|news|app>/<id>
//   POST /desk/reply?u_id=&text=   a customer-service reply to a user; GET /desk/inbox[?u_id=]
//   GET  /records/<kind>  what the server recorded (location, ad_stats, actions, advice, added_violations)
//   GET  /police/captcha[-text], GET|POST /police/query   the traffic police site the plug-in reads (HTML)
// Usage: java com.telveren.ecar.standin.BackendServer [port]   (default 18080; data from stubs/server/data,
// or the system property standin.data). Tests call start(port) and stop().
package com.telveren.ecar.standin;

import static com.telveren.ecar.standin.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
	static final String PLUGIN_JAR = "eCar_plugings_violation_guangdong2shenzhen.jar";
	private static HttpServer server;
	private static Services services;
	private static byte[] carDb, apk, plugin;
	private static String builtScript;
	private static List<String> builtRows;

	private BackendServer() {
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		start(port);
		System.out.println("Backend stand-in listening on http://127.0.0.1:" + port);
	}

	/** Starts with fresh state from the seed files. */
	public static synchronized void start(int port) throws IOException {
		stop();
		Path dir = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
		String base = "http://127.0.0.1:" + port;
		apk = zip("README.txt", "Stand-in update package of the app.");
		Path jar = dir.resolve("files").resolve(PLUGIN_JAR);
		plugin = Files.exists(jar) ? Files.readAllBytes(jar) : zip("README.txt", "Stand-in violation plug-in for guangdong2shenzhen.");
		String script = new String(Files.readAllBytes(dir.resolve("car_db.sql")), StandardCharsets.UTF_8)
				.replace("@BASE@", base).replace("@PLUGIN_SIZE@", String.valueOf(plugin.length));
		buildCarDb(script);
		services = new Services(dir, base, builtRows, apk.length);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", BackendServer::handle);
		server.start();
	}

	/** Stops the server; its one dispatcher thread ends with it. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Adds a customer-service reply for a user (as the desk would); returns the message id. */
	public static long deskReply(long uid, String text) {
		synchronized (services) {
			return services.deskReply(uid, text);
		}
	}

	/** The traffic authority's record of a plate changes (e.g. a new engine); a car bound with the old data then answers 6. */
	public static void reRegister(String carNo, String name, String value) {
		synchronized (services) {
			services.plates.get(carNo).put(name, value);
		}
	}

	/** Runs the seed script through sqlite3 once per distinct script; keeps the file and the rows it reads back. */
	private static void buildCarDb(String script) throws IOException {
		if (script.equals(builtScript)) return;
		Path db = Files.createTempFile("car_db", ".db3");
		try {
			Process p = new ProcessBuilder("sqlite3", "-bail", db.toString()).redirectErrorStream(true).start();
			try (OutputStream in = p.getOutputStream()) {
				in.write((script + "\n.mode list\n.separator |\n"
						+ "SELECT 'city', code, city, area, alias, plugin_mode, vio_status FROM vio_city;\n"
						+ "SELECT 'type', shop_id, shop_type FROM shop_service;\n"
						+ "SELECT 'prov', alias, name FROM vio_province;\n").getBytes(StandardCharsets.UTF_8));
			}
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			if (p.waitFor() != 0) throw new IOException("sqlite3 failed on car_db.sql: " + out);
			carDb = Files.readAllBytes(db);
			if (carDb.length < 6144) throw new IOException("car_db is too small: " + carDb.length + " bytes");
			builtRows = List.of(out.split("\\R"));
			builtScript = script;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		} finally {
			Files.deleteIfExists(db);
		}
	}

	private static void handle(HttpExchange x) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] out;
		try {
			String path = x.getRequestURI().getPath();
			boolean post = x.getRequestMethod().equals("POST");
			byte[] body = x.getRequestBody().readAllBytes();
			Map<String, String> q = form(x.getRequestURI().getRawQuery());
			String ct = x.getRequestHeaders().getFirst("Content-Type");
			if (post && ct != null && ct.startsWith("application/x-www-form-urlencoded")) q.putAll(form(new String(body, StandardCharsets.UTF_8)));
			String[] part = path.split("/");
			Object reply = null;
			out = null;
			synchronized (services) {
				if (post && (path.equals("/") || path.isEmpty())) {
					reply = api(new String(body, StandardCharsets.UTF_8));
				} else if (post && path.equals("/desk/reply")) {
					reply = obj("message_id", services.deskReply(Services.num(q.get("u_id"), 0), q.get("text")));
				} else if (path.equals("/desk/inbox")) {
					reply = services.deskInbox(Services.num(q.get("u_id"), 0));
				} else if (part.length == 3 && part[1].equals("records")) {
					reply = services.log.getOrDefault(part[2], List.of());
				} else if (path.equals("/police/query")) {
					type = "text/html; charset=utf-8";
					out = services.policeQuery(q).getBytes(StandardCharsets.UTF_8);
				} else if (path.equals("/police/captcha-text")) {
					type = "text/plain; charset=utf-8";
					out = String.valueOf(services.captcha).getBytes(StandardCharsets.UTF_8);
				} else if (path.equals("/police/captcha")) {
					type = "image/png";
					out = png(120, 40, services.newCaptcha().hashCode());
				} else if (path.equals("/files/car_db") || path.equals("/files/ecar.apk") || path.equals("/files/" + PLUGIN_JAR)) {
					type = "application/octet-stream";
					out = path.endsWith("car_db") ? carDb : path.endsWith(".apk") ? apk : plugin;
				} else if (part.length == 4 && part[1].equals("img") && part[3].endsWith(".png")) {
					type = "image/png";
					out = part[2].equals("ad") ? png(480, 160, part[3].hashCode()) : png(96, 96, part[3].hashCode());
				} else if (part.length == 4 && part[1].equals("pages")) {
					type = "text/html; charset=utf-8";
					out = page(part[2], part[3]);
				}
			}
			if (reply != null) out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
			if (out == null) {
				code = 404;
				type = "text/plain";
				out = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			code = 400;
			type = "text/plain; charset=utf-8";
			out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, out.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(out);
		}
	}

	/** Answers one envelope: exactly one resp_info entry with a content object, also on errors. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> api(String text) {
		String seq = null, name = null;
		Map<String, Object> content = obj();
		int result = 0;
		String message = "OK";
		try {
			Object parsed = Json.parse(text);
			Map<String, Object> head = parsed instanceof Map ? (Map<String, Object>) parsed : Map.of();
			Object calls = head.get("call_info");
			Object call = calls instanceof List && !((List<?>) calls).isEmpty() ? ((List<?>) calls).get(0) : calls;
			Map<String, Object> c = call instanceof Map ? (Map<String, Object>) call : Map.of();
			seq = Services.str(c.get("seq"));
			name = Services.str(c.get("s_name"));
			Map<String, Object> body = c.get("content") instanceof Map ? (Map<String, Object>) c.get("content") : new HashMap<>();
			Method m = name == null ? null : findService(name);
			if (m == null) {
				result = 2;
				message = "Unknown service: " + name;
			} else {
				content = (Map<String, Object>) m.invoke(services, new Services.Req(head, body));
			}
		} catch (InvocationTargetException e) {
			result = 1;
			message = e.getCause() instanceof Services.Fail ? e.getCause().getMessage() : "Server error: " + e.getCause();
		} catch (IllegalArgumentException | IllegalAccessException e) {
			result = 3;
			message = "Bad request: " + e.getMessage();
		}
		List<Object> info = new ArrayList<>();
		info.add(obj("seq", seq, "r_code", result, "r_mesg", message, "content", content));
		return obj("resp_id", seq, "result", result, "message", message, "resp_info", info);
	}

	private static Method findService(String name) {
		try {
			return Services.class.getDeclaredMethod(name, Services.Req.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	private static byte[] page(String kind, String id) {
		List<Map<String, String>> rows = kind.equals("ad") ? services.ads : kind.equals("news") ? services.news : kind.equals("app") ? services.apps : List.of();
		Map<String, String> r = Services.find(rows, "id", id);
		if (r == null) return null;
		String title = r.getOrDefault("title", r.get("name")), text = r.getOrDefault("content", r.getOrDefault("line", r.get("desc")));
		return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
				+ "</p></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw == null) return m;
		for (String kv : raw.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static byte[] zip(String entry, String text) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			z.putNextEntry(new ZipEntry(entry));
			z.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return b.toByteArray();
	}

	/** A one-colour RGB PNG; the colour comes from seed (kept light enough for dark text). */
	static byte[] png(int w, int h, int seed) {
		try {
			int rgb = (seed * 0x9E3779B1 & 0x7F7F7F) + 0x606060;
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream d = new DeflaterOutputStream(raw)) {
				byte[] row = new byte[1 + 3 * w];
				for (int i = 0; i < w; i++) {
					row[1 + 3 * i] = (byte) (rgb >> 16);
					row[2 + 3 * i] = (byte) (rgb >> 8);
					row[3 + 3 * i] = (byte) rgb;
				}
				for (int y = 0; y < h; y++) d.write(row);
			}
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(b);
			o.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream i = new DataOutputStream(ihdr);
			i.writeInt(w);
			i.writeInt(h);
			i.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(o, "IHDR", ihdr.toByteArray());
			chunk(o, "IDAT", raw.toByteArray());
			chunk(o, "IEND", new byte[0]);
			return b.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		o.writeInt(data.length);
		o.write(t);
		o.write(data);
		o.writeInt((int) crc.getValue());
	}
}
