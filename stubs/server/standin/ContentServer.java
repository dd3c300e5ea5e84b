/*
 * Stand-in for the content service and the log server, which can't be had here. One HTTP server
 * answers both from the data file content.json beside it; the app reaches it as its HTTP proxy
 * (http.proxyHost and http.proxyPort), so the hosts that the app names are left as they are.
 *   GET  /courses?grade=G      the grade's courses, each category with "videos", its stage count
 *   GET  /category?id=C        the category, its stages under "stages": {"stages": {...}}, each
 *                              stage with "plays", how often it was played
 *   GET  /profile              the user whose gs_pass cookie the request carries; 403 without
 *   POST /plays                id=S counts a play of stage S
 *   POST /filter/log.php       page logs (track_id, uuid, user_agent, data): kept and printed
 *   GET  /pic/NAME.png         a plain placeholder picture for each picture that the data names
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.ContentServer [-Dexec.args=PORT]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;
import org.apache.wink.json4j.OrderedJSONObject;

public class ContentServer {
	/** Every log post received, as its form fields. */
	public final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private final JSONObject mUsers;
	private final JSONObject mGrades;
	private final Map<String, JSONObject> mCategories = new HashMap<String, JSONObject>();
	private final Map<String, Integer> mPlays = new HashMap<String, Integer>();
	private final List<String> mPictures = new ArrayList<String>();
	private HttpServer mServer;

	public ContentServer(String dataFile) throws Exception {
		JSONObject data = new OrderedJSONObject(new String(new FileInputStream(dataFile).readAllBytes(), StandardCharsets.UTF_8));
		mUsers = data.getJSONObject("users");
		mGrades = data.getJSONObject("grades");
		for (Object courses : mGrades.values()) {
			for (Object course : ((JSONObject) courses).values()) {
				for (Object category : ((JSONObject) course).getJSONObject("categories").values()) {
					JSONObject c = (JSONObject) category;
					mCategories.put(c.getString("id"), c);
					mPictures.add(c.getString("pic"));
					for (Object stage : c.getJSONObject("stages").values()) {
						mPictures.add(((JSONObject) stage).getString("pic"));
					}
				}
			}
		}
	}

	/** Listens on this machine's loopback at the port, 0 for any free one, which it returns. */
	public int start(int port) throws Exception {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
		return mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
			if (path.equals("/courses") && mGrades.containsKey(query.get("grade"))) {
				send(exchange, 200, "application/json", courses(query.get("grade")).toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/category") && mCategories.containsKey(query.get("id"))) {
				send(exchange, 200, "application/json", category(query.get("id")).toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/profile")) {
				JSONObject user = mUsers.optJSONObject(cookie(exchange, "gs_pass"));
				send(exchange, user == null ? 403 : 200, "application/json", (user == null ? "{}" : user.toString()).getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/plays") && exchange.getRequestMethod().equals("POST")) {
				String id = form(body(exchange)).get("id");
				int plays;
				synchronized (mPlays) {
					plays = mPlays.getOrDefault(id, 0) + 1;
					mPlays.put(id, plays);
				}
				send(exchange, 200, "application/json", ("{\"plays\":" + plays + "}").getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/filter/log.php") && exchange.getRequestMethod().equals("POST")) {
				Map<String, String> post = form(body(exchange));
				logs.add(post);
				for (Object item : new JSONArray(post.get("data"))) {
					System.out.println("page log " + post.get("track_id") + " " + post.get("uuid") + ": " + item);
				}
				send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
			} else if (mPictures.contains("http://" + exchange.getRequestHeaders().getFirst("Host") + path)) {
				send(exchange, 200, "image/png", picture(path));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}

	private JSONObject courses(String grade) throws Exception {
		JSONObject courses = new OrderedJSONObject(mGrades.getJSONObject(grade).toString());
		for (Object course : courses.values()) {
			for (Object category : ((JSONObject) course).getJSONObject("categories").values()) {
				JSONObject c = (JSONObject) category;
				c.put("videos", ((JSONObject) c.remove("stages")).size());
			}
		}
		return courses;
	}

	private JSONObject category(String id) throws Exception {
		JSONObject category = new OrderedJSONObject(mCategories.get(id).toString());
		JSONObject stages = (JSONObject) category.remove("stages");
		synchronized (mPlays) {
			for (Object stage : stages.values()) {
				JSONObject s = (JSONObject) stage;
				s.put("plays", mPlays.getOrDefault(s.getString("id"), 0));
			}
		}
		JSONObject wrapper = new OrderedJSONObject();
		wrapper.put("stages", stages);
		category.put("stages", wrapper);
		return category;
	}

	/** One colour a picture, taken from its name. */
	private static byte[] picture(String path) throws Exception {
		BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
		int colour = 0x404040 | (path.hashCode() & 0x7f7f7f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 36; y++) {
				image.setRGB(x, y, colour);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String cookie(HttpExchange exchange, String name) {
		String header = exchange.getRequestHeaders().getFirst("Cookie");
		for (String part : (header == null ? "" : header).split(";")) {
			String[] pair = part.trim().split("=", 2);
			if (pair.length == 2 && pair[0].equals(name)) {
				return pair[1];
			}
		}
		return "";
	}

	private static String body(HttpExchange exchange) throws Exception {
		InputStream in = exchange.getRequestBody();
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(String encoded) throws Exception {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : (encoded == null ? "" : encoded).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		return fields;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws Exception {
		ContentServer server = new ContentServer("stubs/server/content.json");
		int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("content stand-in on 127.0.0.1:" + port);
	}
}
