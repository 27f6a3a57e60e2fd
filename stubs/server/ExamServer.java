/*
 * Stand-in for the exam authority's server, which can't be had here. It speaks the same protocol
 * as the app's JwwebRequest: an HTTP POST of a UTF-8 form to /<method>, answered with one JSON
 * object that always has resultCode and resultDesc. Every answer comes from the data file and the
 * live sessions.
 *
 * Run from the project's root: java stubs/server/ExamServer.java [port] [data file] [expiry minutes]
 * (defaults: 8080, stubs/server/candidates.txt, 30). It listens on 127.0.0.1 only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ExamServer {
	static final int OK = 11, MISMATCH = 2, EXPIRED = 6;
	static final String[] SCORE_KEYS = { "yw", "sx", "wy", "zh", "zf", "flag" };
	static final String[] MATRICULATE_KEYS = { "kszt", "pcdm", "pcmc", "yxdh", "yxmc", "zydh", "zymc" };

	record Session(String[] candidate, String token, long expiresAt) {
	}

	final List<String[]> candidates;
	final long expiryMillis;
	final Map<String, Session> sessions = new ConcurrentHashMap<>();

	ExamServer(List<String[]> candidates, long expiryMillis) {
		this.candidates = candidates;
		this.expiryMillis = expiryMillis;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/candidates.txt");
		long minutes = args.length > 2 ? Long.parseLong(args[2]) : 30;
		List<String[]> candidates = Files.readAllLines(data, StandardCharsets.UTF_8).stream()
				.filter(line -> !line.isBlank() && !line.startsWith("#")).map(line -> line.split("\\|", -1))
				.toList();
		ExamServer exam = new ExamServer(candidates, minutes * 60_000);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exam::handle);
		server.start();
		System.out.println("exam server stand-in on http://127.0.0.1:" + port + "/ with " + candidates.size()
				+ " candidates");
	}

	void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring(1);
		String reply;
		int status = 200;
		if (!"POST".equals(exchange.getRequestMethod())) {
			status = 405;
			reply = result(0, "只接受 POST");
		} else {
			Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			if (method.equals("loginAndrod")) {
				reply = login(form);
			} else if (method.equals("listData")) {
				reply = listData(form);
			} else {
				status = 404;
				reply = result(0, "没有这个方法：" + method);
			}
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	String login(Map<String, String> form) {
		for (String[] c : candidates) {
			if (c[0].equals(form.get("idcard")) && c[1].equals(form.get("xm")) && c[2].equals(form.get("ksh"))) {
				String sessionId = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
				sessions.put(sessionId, new Session(c, token, System.currentTimeMillis() + expiryMillis));
				return "{" + pairs("resultCode", OK, "resultDesc", "登录成功", "sessionId", sessionId)
						+ ",\"user\":{" + pairs("xm", c[1], "idcard", c[0], "ksh", c[2], "token", token) + "}}";
			}
		}
		// The app parses the user of every reply to loginAndrod, so a refusal carries an empty one.
		return "{" + pairs("resultCode", MISMATCH, "resultDesc", "身份证号、姓名与考号不匹配", "sessionId", "")
				+ ",\"user\":{" + pairs("xm", "", "idcard", "", "ksh", "", "token", "") + "}}";
	}

	String listData(Map<String, String> form) {
		Session session = sessions.get(String.valueOf(form.get("sessionId")));
		if (session == null || !session.token().equals(form.get("token"))
				|| session.expiresAt() < System.currentTimeMillis()) {
			return result(EXPIRED, "登录已过期，请重新登录");
		}
		String[] c = session.candidate();
		StringBuilder json = new StringBuilder("{").append(pairs("resultCode", OK, "resultDesc", "查询成功"));
		json.append(",\"score\":").append(block(SCORE_KEYS, c, 3));
		if (!c[9].isEmpty()) {
			json.append(",\"matriculate\":").append(block(MATRICULATE_KEYS, c, 9));
		}
		return json.append("}").toString();
	}

	static String block(String[] keys, String[] candidate, int from) {
		Object[] kv = new Object[keys.length * 2];
		for (int i = 0; i < keys.length; i++) {
			kv[2 * i] = keys[i];
			kv[2 * i + 1] = candidate[from + i];
		}
		return "{" + pairs(kv) + "}";
	}

	static String result(int code, String desc) {
		return "{" + pairs("resultCode", code, "resultDesc", desc) + "}";
	}

	/** Keys and values in turn, as JSON members; numbers stay bare, the rest become strings. */
	static String pairs(Object... kv) {
		StringBuilder json = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2) {
			json.append(i > 0 ? "," : "").append(quote(kv[i])).append(':');
			json.append(kv[i + 1] instanceof Number ? kv[i + 1].toString() : quote(kv[i + 1]));
		}
		return json.toString();
	}

	static String quote(Object value) {
		StringBuilder s = new StringBuilder("\"");
		for (char ch : String.valueOf(value).toCharArray()) {
			if (ch == '"' || ch == '\\') {
				s.append('\\').append(ch);
			} else if (ch < 0x20) {
				s.append(String.format("\\u%04x", (int) ch));
			} else {
				s.append(ch);
			}
		}
		return s.append('"').toString();
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String part : body.split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}
}
