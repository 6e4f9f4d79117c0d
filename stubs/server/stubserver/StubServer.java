/*
 * Stand-in for the servers the app talks to, which cannot be reached here: the content server
 * (www.content-server.example: the whole app's content, and the images it names), the
 * notification server (www.notify-server.example), the loyalty server (https www.loyalty-service.example,
 * stamp validation), the newsletter server (https www.salon-app.example), the booking server
 * (https www.salon-booking.example), the enquiry server (https www.shop.example), the review
 * server (www.app-vendor.example) and the registration servers (https www.app.example: profile and
 * push registration). Every host gets the same answers: a form POSTed to /chkupdate_xml.php is
 * answered by its "action" field; GET /images/<name> serves stubs/server/images/<name>.
 * The content comes from stubs/server/content.xml (see its top comment); XML answers are UTF-8
 * sent as "text/xml" with no charset, as the app reads them as ISO-8859-1 and turns them back
 * with LanguageConverter.convertStringFormat. Plain answers are "1" (done) or "0" (refused).
 * Listens where stubs/hosts points the app's hosts (127.0.0.1), port 80 (http) and 443 (https,
 * with the key in the JKS named by javax.net.ssl.trustStore / javax.net.ssl.trustStorePassword).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StubServer {

	static final File DIR = new File("stubs/server");
	static final String IMAGES = "http://www.content-server.example/images/";

	/** Content action -> the element of one item, and its delete and active status elements
	 *  (as each helper/*Handler reads them). The information item carries its own UpdateStatus. */
	static final Map<String, String[]> ITEMS = new LinkedHashMap<String, String[]>();
	static {
		ITEMS.put("information", new String[] {"DemoRestaurant", null, null});
		ITEMS.put("category", new String[] {"Category", "CatDeleteStatus", "CatStatus"});
		ITEMS.put("product", new String[] {"product", "productDeleteStatus", "productStatus"});
		ITEMS.put("gallery", new String[] {"Gallery", "ImageDeleteStatus", "ImageActiveStatus"});
		ITEMS.put("map_points", new String[] {"map", "mapDeleteStatus", "mapActiveStatus"});
		ITEMS.put("review", new String[] {"testimonial", "testimonialDeleteStatus", "testimonialActiveStatus"});
		ITEMS.put("notification", new String[] {"notification", "notDeleteStatus", "notActiveStatus"});
		ITEMS.put("deal", new String[] {"Deal", "deleteStatus", "activeStatus"});
		ITEMS.put("coupon", new String[] {"Coupon", "deleteStatus", "activeStatus"});
		ITEMS.put("ourteam", new String[] {"Team", "deleteStatus", "activeStatus"});
		ITEMS.put("event", new String[] {"Event", "deleteStatus", "activeStatus"});
		ITEMS.put("dcoupon", new String[] {"Coupon", "deleteStatus", "activeStatus"});
	}
	/** An image name field also sends the image's URL under this element. */
	static final Map<String, String> URLS = Map.of("imageName", "imageUrl", "BgImageName", "BgImageUrl", "catImageName", "CatImage");

	static Document data;
	static String[] languages;
	static boolean started;
	static final Map<String, List<Map<String, String>>> RECEIVED = new HashMap<String, List<Map<String, String>>>();
	/** The received forms that came over https. */
	static final Set<Map<String, String>> HTTPS = Collections.newSetFromMap(new IdentityHashMap<Map<String, String>, Boolean>());
	/** While set, every form post fails with a server error (503) and is not received, as when the server is down. */
	public static volatile boolean down;
	/** While set, only the posts of this action fail so. */
	public static volatile String downFor;

	public static synchronized void start() {
		if (started) {
			return;
		}
		try {
			data = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(new File(DIR, "content.xml"));
			languages = data.getDocumentElement().getAttribute("languages").split(",");
			InetAddress here = InetAddress.getByName("www.content-server.example");
			final HttpServer http = HttpServer.create(new InetSocketAddress(here, 80), 0);
			final HttpsServer https = HttpsServer.create(new InetSocketAddress(here, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl()));
			for (HttpServer s : new HttpServer[] {http, https}) {
				s.createContext("/chkupdate_xml.php", StubServer::post);
				s.createContext("/images/", StubServer::image);
			}
			// Started from a daemon thread, so the servers' own threads are daemons too.
			Thread t = new Thread(() -> { http.start(); https.start(); });
			t.setDaemon(true);
			t.start();
			t.join();
			started = true;
		} catch (Exception e) {
			throw new IllegalStateException("stub server did not start", e);
		}
	}

	public static List<Map<String, String>> received(String action) {
		synchronized (RECEIVED) {
			List<Map<String, String>> forms = RECEIVED.get(action);
			return forms == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(forms);
		}
	}

	/** Whether a form that received(...) gave came over https. */
	public static boolean overHttps(Map<String, String> form) {
		synchronized (RECEIVED) {
			return HTTPS.contains(form);
		}
	}

	public static void clearReceived() {
		synchronized (RECEIVED) {
			RECEIVED.clear();
			HTTPS.clear();
		}
		down = false;
		downFor = null;
	}

	static SSLContext ssl() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
		KeyStore store = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	static void post(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		Charset charset = charset(ex.getRequestHeaders().getFirst("Content-Type"));
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.length() > 0) {
				int eq = pair.indexOf('=');
				form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset));
			}
		}
		String action = value(form, "action");
		if (down || action.equals(downFor)) {
			ex.sendResponseHeaders(503, -1);
			ex.close();
			return;
		}
		synchronized (RECEIVED) {
			RECEIVED.computeIfAbsent(action, k -> new ArrayList<Map<String, String>>()).add(form);
			if (ex instanceof HttpsExchange) {
				HTTPS.add(form);
			}
		}
		boolean xml = action.equals("updates") || ITEMS.containsKey(action);
		String answer;
		synchronized (StubServer.class) {
			answer = action.equals("updates") ? updates(form) : xml ? content(action, form) : form(action, form);
		}
		send(ex, xml ? "text/xml" : "text/plain", answer.getBytes(StandardCharsets.UTF_8));
	}

	/** The charset the form names (UrlEncodedFormEntity: ISO-8859-1 unless the form gives another). */
	static Charset charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.regionMatches(true, 0, "charset=", 0, 8)) {
					return Charset.forName(part.substring(8).replace("\"", ""));
				}
			}
		}
		return StandardCharsets.ISO_8859_1;
	}

	static void image(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/images/".length());
		File file = new File(DIR, "images/" + name);
		if (!name.matches("[A-Za-z0-9._-]+") || !file.isFile()) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		send(ex, "image/png", Files.readAllBytes(file.toPath()));
	}

	static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The language asked for when the data has it (any case), else the data's first (English). */
	static String language(Map<String, String> form) {
		for (String language : languages) {
			if (language.equalsIgnoreCase(value(form, "Language").trim())) {
				return language;
			}
		}
		return languages[0];
	}

	/** Whether an item changed after the form's ldate ("0" or empty: every item has). The dates
	 *  are "yyyy-MM-dd HH:mm:ss", so they compare as text. */
	static boolean changed(Element item, Map<String, String> form) {
		return item.getAttribute("changed").compareTo(value(form, "ldate")) > 0;
	}

	static List<Element> items(String action) {
		List<Element> items = new ArrayList<Element>();
		for (Node n = data.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (action == null || n.getNodeName().equals(action))) {
				items.add((Element) n);
			}
		}
		return items;
	}

	static String updates(Map<String, String> form) {
		String newest = "";
		boolean any = false;
		for (Element item : items(null)) {
			any |= changed(item, form);
			if (item.getAttribute("changed").compareTo(newest) > 0) {
				newest = item.getAttribute("changed");
			}
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DemoRestaurant>" + tag("anyUpdate", any ? "1" : "0")
				+ tag("dateUpdate", newest) + tag("language", language(form)) + "</DemoRestaurant>";
	}

	/** The items of one content action that changed after ldate, in the language asked for. */
	static String content(String action, Map<String, String> form) {
		String[] names = ITEMS.get(action);
		String language = language(form);
		StringBuilder items = new StringBuilder();
		for (Element item : items(action)) {
			if (!changed(item, form)) {
				continue;
			}
			items.append('<').append(names[0]).append('>');
			if (names[1] == null) {
				items.append(tag("UpdateStatus", "1"));
			} else {
				items.append(tag(names[1], item.getAttribute("deleted").equals("1") ? "1" : "0"));
				items.append(tag(names[2], item.getAttribute("active").equals("0") ? "0" : "1"));
			}
			fields(items, item);
			Element text = text(item, language);
			if (text == null) {
				text = text(item, languages[0]);
			}
			if (text != null) {
				fields(items, text);
			}
			items.append("</").append(names[0]).append('>');
		}
		String head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		if (names[1] == null) {
			return head + (items.length() > 0 ? items : "<DemoRestaurant>" + tag("UpdateStatus", "0") + "</DemoRestaurant>");
		}
		String status = items.length() > 0 ? "1" : "0";
		return head + "<DemoRestaurant>" + (action.equals("map_points") ? "<mapUpdate>" + tag("mapStatus", status) + "</mapUpdate>"
				: tag("UpdateStatus", status)) + items + "</DemoRestaurant>";
	}

	static Element text(Element item, String language) {
		for (Node n = item.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equalsIgnoreCase(language)) {
				return (Element) n;
			}
		}
		return null;
	}

	static void fields(StringBuilder out, Element from) {
		NamedNodeMap attributes = from.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.item(i).getNodeName(), value = attributes.item(i).getNodeValue();
			if (name.equals("changed") || name.equals("deleted") || name.equals("active") || name.equals("password")) {
				continue;
			}
			out.append(tag(name, value));
			if (URLS.containsKey(name)) {
				out.append(tag(URLS.get(name), value.length() > 0 ? IMAGES + value : ""));
			}
		}
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
	}

	static String value(Map<String, String> form, String name) {
		String value = form.get(name);
		return value == null ? "" : value;
	}

	/** Every named field is there and not blank (phone parts are joined with dashes). */
	static boolean filled(Map<String, String> form, String... names) {
		for (String name : names) {
			if (value(form, name).replace("-", "").trim().length() == 0) {
				return false;
			}
		}
		return true;
	}

	static boolean email(Map<String, String> form, String name) {
		return value(form, name).indexOf('@') > 0;
	}

	/** The plain answers of the app's forms: "1" done, "0" refused. */
	static String form(String action, Map<String, String> form) {
		boolean ok = false;
		if (action.equals("userDetail")) {
			ok = email(form, "userEmail");
		} else if (action.equals("register")) {
			ok = filled(form, "regId");
		} else if (action.equals("enquiry")) {
			ok = filled(form, "name") && email(form, "email");
		} else if (action.equals("newsletter")) {
			ok = filled(form, "firstname", "lastname", "phone", "dob", "env") && email(form, "email");
		} else if (action.equals("requestappointment")) {
			ok = filled(form, "firstname", "lastname", "phone", "preferreddate", "preferredtime", "requestservice")
					&& email(form, "email");
		} else if (action.equals("validate")) {
			for (Element programme : items("coupon")) {
				ok |= programme.getAttribute("cpId").equals(value(form, "cpId"))
						&& programme.getAttribute("password").length() > 0
						&& programme.getAttribute("password").equals(value(form, "password"));
			}
		} else if (action.equals("testimonial")) {
			ok = filled(form, "name", "review") && email(form, "emailAddress");
			if (ok) {
				int id = 0;
				for (Element review : items("review")) {
					id = Math.max(id, Integer.parseInt(review.getAttribute("testimonialId")));
				}
				LocalDateTime now = LocalDateTime.now();
				Element review = data.createElement("review");
				review.setAttribute("changed", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				review.setAttribute("testimonialId", String.valueOf(id + 1));
				review.setAttribute("Date", filled(form, "pdate") ? value(form, "pdate") : now.toLocalDate().toString());
				review.setAttribute("Name", value(form, "name"));
				review.setAttribute("Description", value(form, "review"));
				data.getDocumentElement().appendChild(review);
			}
		}
		return ok ? "1" : "0";
	}
}
