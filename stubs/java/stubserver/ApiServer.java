package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 替身：顶搜（DingSo）接口服务器和本应用自己的接口服务器（Pack "Dradatro"），两者都拿不到。
 * 只答 POST /interface（请求体为 UTF-8 JSON）；CheckStr = md5(Pack + Class + 密码 + yyyyMMdd)，不对回 403。
 * 数据来自 stubs/api-data.json（相对于项目根目录）。
 */
public class ApiServer {

	public static HttpServer start(int port) throws IOException {
		final JsonObject data = JsonParser.parseString(new String(
				Files.readAllBytes(Paths.get("stubs/api-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/interface", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
				String pack = str(req, "Pack"), cls = str(req, "Class");
				String password = "DingSo".equals(pack) ? "SinotlInterFaceV2"
						: "Dradatro".equals(pack) ? "YOUR_INTERFACE_PASSWORD" : null;
				String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
				JsonElement answer = null;
				if (!"POST".equals(ex.getRequestMethod()) || password == null
						|| !md5(pack + cls + password + today).equals(str(req, "CheckStr"))) {
					ex.sendResponseHeaders(403, -1);
				} else if ((answer = "DingSo".equals(pack) ? dingSo(data, cls, req) : own(data, cls, req)) == null) {
					ex.sendResponseHeaders(404, -1);
				} else {
					byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
					ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
					ex.sendResponseHeaders(200, bytes.length);
					OutputStream out = ex.getResponseBody();
					out.write(bytes);
				}
				ex.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(8086);
	}

	/** 顶搜接口；未知 Class 返回 null */
	private static JsonElement dingSo(JsonObject data, String cls, JsonObject req) {
		JsonArray apps = data.getAsJsonArray("apps");
		JsonObject result = new JsonObject();
		if ("APP_CLASS".equals(cls)) {
			result.add("ClassList", data.get("classes"));
			result.add("AppList", titles(apps, null));
		} else if ("CLASS_APPLIST".equals(cls)) {
			return titles(apps, str(req, "cid"));
		} else if ("BANNER".equals(cls) || "VERSION".equals(cls)) {
			return data.get(cls.toLowerCase());
		} else if ("SEARCH_LIST".equals(cls)) {
			String lat = str(req, "lat"), lng = str(req, "lng");
			JsonArray list = new JsonArray();
			for (JsonElement e : apps) {
				JsonObject app = e.getAsJsonObject();
				if (!str(app, "Name").contains(str(req, "keyword")) || lat.length() > 0 && lng.length() > 0
						&& distance(num(lat), num(lng), num(str(app, "Lat")), num(str(app, "Lng"))) > num(str(req, "radius"))) {
					continue;
				}
				if (list.size() == 0) {
					result.add("app", pick(app, "Name", "Icon"));
				}
				list.add(pick(app, "Name", "Address", "Lat", "Lng"));
			}
			result.add("list", list);
		} else if ("APP_DETAIL".equals(cls)) {
			for (JsonElement e : apps) {
				JsonObject app = e.getAsJsonObject();
				if (str(app, "Name").equals(str(req, "AppName"))) {
					result.add("AppInfo", pick(app, "Name", "Icon", "Description"));
					result.add("Company", app.get("Company"));
					break;
				}
			}
		} else {
			return null;
		}
		return result;
	}

	/** 本应用自己的接口：关于我们按 AppId、商品详情按 GoodsId 查；未知 Class 返回 null */
	private static JsonElement own(JsonObject data, String cls, JsonObject req) {
		String[] table = "ABOUT_US".equals(cls) ? new String[] { "profiles", "AppId" }
				: "GOODS_DETAIL".equals(cls) ? new String[] { "goods", "GoodsId" } : null;
		if (table == null) {
			return null;
		}
		JsonElement found = data.getAsJsonObject(table[0]).get(str(req, table[1]));
		return found != null ? found : new JsonObject();
	}

	/** 某类（cid 为 null 时全部）应用的 {Title, Icon} */
	private static JsonArray titles(JsonArray apps, String cid) {
		JsonArray out = new JsonArray();
		for (JsonElement e : apps) {
			JsonObject app = e.getAsJsonObject();
			if (cid == null || cid.equals(str(app, "Class"))) {
				JsonObject item = new JsonObject();
				item.add("Title", app.get("Name"));
				item.add("Icon", app.get("Icon"));
				out.add(item);
			}
		}
		return out;
	}

	private static JsonObject pick(JsonObject from, String... keys) {
		JsonObject out = new JsonObject();
		for (String k : keys) {
			out.add(k, from.get(k));
		}
		return out;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static double num(String s) {
		return Double.parseDouble(s.trim());
	}

	/** 两点间球面距离（米，haversine） */
	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	private static String md5(String s) throws IOException {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}
}
