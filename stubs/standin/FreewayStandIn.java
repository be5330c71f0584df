/*
 * Stand-in for the app's server, written for the tests and the start example: the SOAP service at
 * Constant.WSDL's path, the version document, the fixed web hosts the app reads through a proxy
 * (ticker pages, weather, images) and the avatar upload socket. Every reply is worked out from the
 * records of freeway-data.txt by the request's parameters; users, tip-offs and avatars sent while it
 * runs are kept in memory.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FreewayStandIn {
	private static final String SOAP_PATH = "/fwqxxService/services/Server";
	private static final String VERSION_PATH = "/fwqxxService/version.json";
	private static final String IMG_HOST = "img.highway.example";
	private static FreewayStandIn running;

	/** kind -> records (fields after the kind); "user" and "tip" grow while it runs. */
	private final Map<String, List<String[]>> data = new HashMap<>();
	private final Map<String, byte[]> avatars = new HashMap<>();
	private final HttpServer http;
	private final ServerSocket upload;

	/** Starts the stand-in on free ports of 127.0.0.1, once per class loader. */
	public static synchronized FreewayStandIn start() {
		if (running == null) {
			try {
				running = new FreewayStandIn(0, 0);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return running;
	}

	private FreewayStandIn(int httpPort, int uploadPort) throws IOException {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				FreewayStandIn.class.getResourceAsStream("freeway-data.txt"), UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|", -1);
				data.computeIfAbsent(f[0], k -> new ArrayList<>()).add(Arrays.copyOfRange(f, 1, f.length));
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(FreewayStandIn::daemon));
		// The server's dispatcher thread takes its daemon flag from the thread that starts it.
		Thread starter = daemon(http::start);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		upload = new ServerSocket(uploadPort, 50, InetAddress.getByName("127.0.0.1"));
		daemon(this::acceptUploads).start();
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "freeway-standin");
		t.setDaemon(true);
		return t;
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int uploadPort() {
		return upload.getLocalPort();
	}

	public String soapUrl() {
		return "http://127.0.0.1:" + httpPort() + SOAP_PATH;
	}

	public String updateUrl() {
		return "http://127.0.0.1:" + httpPort() + VERSION_PATH;
	}

	/** The bytes uploaded under that name, or null. */
	public synchronized byte[] avatar(String name) {
		return avatars.get(name);
	}

	/** Runs it alone: args httpPort uploadPort (default 8080 8081). */
	public static void main(String[] args) throws Exception {
		FreewayStandIn s = new FreewayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? Integer.parseInt(args[1]) : 8081);
		System.out.println("SOAP     " + s.soapUrl());
		System.out.println("version  " + s.updateUrl());
		System.out.println("proxy    127.0.0.1:" + s.httpPort() + " (news.highway.example, www.freeway-info.example, m.weather.com.cn, "
				+ IMG_HOST + ")");
		System.out.println("upload   127.0.0.1:" + s.uploadPort());
		Thread.currentThread().join();
	}

	// ---- data ----

	private synchronized List<String[]> rows(String kind) {
		return data.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	private synchronized String[] find(String kind, Predicate<String[]> keep) {
		for (String[] r : rows(kind)) {
			if (keep.test(r)) {
				return r;
			}
		}
		return null;
	}

	/** Matching records' columns, each record as "a,b,c;". */
	private synchronized String records(String kind, Predicate<String[]> keep, int... cols) {
		StringBuilder sb = new StringBuilder();
		for (String[] r : rows(kind)) {
			if (keep.test(r)) {
				for (int i = 0; i < cols.length; i++) {
					sb.append(i > 0 ? "," : "").append(r[cols[i]]);
				}
				sb.append(';');
			}
		}
		return sb.toString();
	}

	/** One column of the matching records joined by ",". */
	private synchronized String names(String kind, Predicate<String[]> keep, int col) {
		StringJoiner j = new StringJoiner(",");
		for (String[] r : rows(kind)) {
			if (keep.test(r)) {
				j.add(r[col]);
			}
		}
		return j.toString();
	}

	/** A service area's facilities "label：value，状态：使用；…-imageUrl", at most max of them. */
	private synchronized String facilities(String[] fwq, int max) {
		if (fwq == null) {
			return "";
		}
		StringJoiner j = new StringJoiner("；");
		for (String[] f : rows("fac")) {
			if (f[0].equals(fwq[0]) && max-- > 0) {
				j.add(f[1] + "：" + f[2] + "，状态：" + f[3]);
			}
		}
		return j + "-" + fwq[6];
	}

	private static String avatarUrl(String user) {
		return "http://" + IMG_HOST + "/touxiang/" + user + "_touxiang.png";
	}

	/** The reply TEXT of a SOAP operation, or null for an unknown one. */
	private synchronized String answer(String op, Map<String, String> p) {
		String g = p.get("gsmc");
		String[] r;
		switch (op) {
		case "ggfb":
			return records("slide", x -> true, 0, 1);
		case "findGs":
			return names("gs", x -> true, 0);
		case "findSfzByGsmc":
			return records("section", x -> x[0].equals(g), 1, 2, 3);
		case "findLk":
			return records("event", x -> x[1].equals(g), 2, 3, 4, 0);
		case "findFWQ":
			return records("fwq", x -> x[1].equals(g), 2, 3, 4, 0);
		case "findFWQXX":
			return facilities(find("fwq", x -> x[0].equals(g)), Integer.MAX_VALUE);
		case "findXxById":
			r = find("event", x -> x[0].equals(g));
			return r == null ? "" : r[4] + "," + r[5];
		case "findSfz":
			return names("sfz", x -> x[0].equals(p.get("qishidian")), 1);
		case "findSfxq":
			r = find("sfz", x -> x[0].equals(g) && x[1].equals(p.get("sfzmc")));
			return r == null ? "" : String.join(",", Arrays.copyOfRange(r, 1, 10));
		case "findsfzcsdm":
			r = find("sfz", x -> x[1].equals(p.get("sfz")));
			return r == null ? "" : r[10];
		case "findFwq":
			return names("fwq", x -> x[1].equals(g), 4);
		case "findFwqxx":
			return facilities(find("fwq", x -> x[1].equals(g) && x[4].equals(p.get("fwqmc"))), 5);
		case "findfwqcsdm":
			r = find("fwq", x -> x[4].equals(p.get("fwq")));
			return r == null ? "" : r[5];
		case "xxshxx":
			StringBuilder sb = new StringBuilder();
			for (String[] t : rows("tip")) {
				sb.append(t[0]).append(',').append(t[1]).append(',').append(avatarUrl(t[2])).append(';');
			}
			return sb.toString();
		case "findJk":
			return records("jk", x -> true, 0, 1);
		case "fbbl":
			rows("tip").add(new String[] { "", p.get("content"), p.get("username") });
			return "0";
		case "zhuce":
			if (find("user", x -> x[0].equals(p.get("username"))) != null) {
				return "1";
			}
			rows("user").add(new String[] { p.get("username"), p.get("password"), p.get("tx"), p.get("cph"),
					p.get("cjh"), p.get("xb") });
			return "0";
		case "login":
			return find("user", x -> x[0].equals(p.get("username")) && x[1].equals(p.get("password"))) != null ? "0" : "1";
		default:
			return null;
		}
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			URI u = ex.getRequestURI();
			String hostHeader = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
			String host = u.getHost() != null ? u.getHost() : hostHeader.replaceAll(":\\d+$", "");
			// The app asks for "//zmjl/ts/current.ashx": runs of slashes count as one.
			String path = u.getPath() == null ? "/" : u.getPath().replaceAll("/+", "/");
			String[] page = find("page", x -> x[0].equals(host));
			boolean fixedHost = page != null || host.equals("m.weather.com.cn") || host.equals(IMG_HOST);
			if (page != null && path.equals("/zmjl/ts/current.ashx")) {
				send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta http-equiv=\"Content-Type\" "
						+ "content=\"text/html; charset=utf-8\"></head><body><p>" + page[1] + "</p></body></html>").getBytes(UTF_8));
			} else if (host.equals("m.weather.com.cn") && path.matches("/atad/[^/]+\\.html")) {
				String code = path.substring(6, path.length() - 5);
				String[] w = find("weather", x -> x[0].equals(code));
				if (w == null) {
					send(ex, 404, "text/plain", "no such city".getBytes(UTF_8));
				} else {
					send(ex, 200, "application/json; charset=utf-8", String.format("{\"weatherinfo\":{\"city\":\"%s\","
							+ "\"temp1\":\"%s\",\"weather1\":\"%s\",\"wind1\":\"%s\"}}", w[1], w[2], w[3], w[4]).getBytes(UTF_8));
				}
			} else if (host.equals(IMG_HOST) && path.startsWith("/images/")) {
				send(ex, 200, "image/png", png(path));
			} else if (host.equals(IMG_HOST) && path.startsWith("/touxiang/") && avatar(path.substring(10)) != null) {
				send(ex, 200, "image/png", avatar(path.substring(10)));
			} else if (!fixedHost) {
				serveOwn(ex, path);
			} else {
				send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
			}
		} catch (Exception e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
		}
	}

	/** The stand-in's own address: the SOAP service and the version document. */
	private void serveOwn(HttpExchange ex, String path) throws Exception {
		if (path.equals(SOAP_PATH) && ex.getRequestMethod().equals("POST")) {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Document d = f.newDocumentBuilder().parse(ex.getRequestBody());
			Element op = firstElement(d.getElementsByTagNameNS("*", "Body").item(0));
			Map<String, String> params = new HashMap<>();
			for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					params.put(n.getLocalName(), n.getTextContent());
				}
			}
			String name = op.getLocalName();
			String text = answer(name, params);
			String env = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>";
			if (text == null) {
				send(ex, 500, "text/xml; charset=utf-8", (env + "<soapenv:Fault><faultcode>soapenv:Client</faultcode>"
						+ "<faultstring>Unknown operation: " + esc(name) + "</faultstring></soapenv:Fault>"
						+ "</soapenv:Body></soapenv:Envelope>").getBytes(UTF_8));
			} else {
				send(ex, 200, "text/xml; charset=utf-8", (env + "<ns:" + name + "Response xmlns:ns=\"http://webServiceDemo01\">"
						+ (text.isEmpty() ? "<return/>" : "<return>" + esc(text) + "</return>") + "</ns:" + name
						+ "Response></soapenv:Body></soapenv:Envelope>").getBytes(UTF_8));
			}
		} else if (path.equals(VERSION_PATH)) {
			String[] v = find("version", x -> true);
			send(ex, 200, "application/json; charset=utf-8", String.format(
					"{\"versionCode\":%s,\"versionName\":\"%s\",\"apkUrl\":\"%s\"}", v[0], v[1], v[2]).getBytes(UTF_8));
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
		}
	}

	private static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		while (!(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	/** A small PNG of one colour, the colour taken from the path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
		int rgb = path.hashCode() & 0xffffff;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// ---- avatar upload: "name;length", "\r", then length bytes ----

	private void acceptUploads() {
		while (true) {
			try (Socket s = upload.accept()) {
				InputStream in = s.getInputStream();
				ByteArrayOutputStream head = new ByteArrayOutputStream();
				for (int c; (c = in.read()) != -1 && c != '\r';) {
					head.write(c);
				}
				String[] h = head.toString(UTF_8).split(";");
				byte[] bytes = in.readNBytes(Integer.parseInt(h[1].trim()));
				synchronized (this) {
					avatars.put(h[0], bytes);
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("stand-in upload: " + e);
			}
		}
	}
}
