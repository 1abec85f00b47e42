// Stand-in for the web sites the app reads (see README): a small local HTTP server on port 80
// serving the sample pages under stubs/web/sites/<host>/<path>. The hosts file beside it maps
// the sites' names to this machine (-Djdk.net.hosts.file); the server listens on the address it
// gives files.example. stubs/web/routes maps addresses that carry a search keyword to a page;
// such a page keeps only its <!--item-->...<!--/item--> blocks whose text holds the keyword.
package web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebStandIn {
	static final File ROOT = new File(System.getProperty("web.root", "stubs/web"));
	static final Pattern ITEM = Pattern.compile("<!--item-->(.*?)<!--/item-->", Pattern.DOTALL);
	private static HttpServer server;
	private static List<String[]> routes;

	/**
	 * Starts the server once per process.
	 */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		routes = readRoutes();
		InetAddress address = InetAddress.getByName("files.example");
		server = HttpServer.create(new InetSocketAddress(address, 80), 16);
		server.createContext("/", WebStandIn::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		start();
	}

	static void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String target = exchange.getRequestURI().getRawPath();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null)
			target += "?" + query;
		byte[] body = null;
		String keyword = null;
		File file = null;
		for (String[] route : routes) {
			Matcher m = Pattern.compile(route[1]).matcher(target);
			if (route[0].equals(host) && m.find()) {
				file = new File(ROOT, "sites/" + host + "/" + route[2]);
				if (route.length > 3)
					keyword = URLDecoder.decode(m.group(Integer.parseInt(route[3])), "UTF-8");
				break;
			}
		}
		if (file == null) {
			String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
			file = new File(ROOT, "sites/" + host + (path.endsWith("/") ? path + "index.html" : path));
		}
		if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			if (keyword != null)
				body = filter(new String(body, StandardCharsets.UTF_8), keyword).getBytes(StandardCharsets.UTF_8);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/**
	 * Each line: host, a pattern on path?query, the page under the host's folder and, for a
	 * search, the pattern's group that holds the keyword.
	 */
	static List<String[]> readRoutes() throws IOException {
		List<String[]> routes = new ArrayList<String[]>();
		File file = new File(ROOT, "routes");
		if (file.isFile())
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
				if (line.trim().length() > 0 && !line.startsWith("#"))
					routes.add(line.trim().split("\\s+"));
		return routes;
	}

	static String filter(String page, String keyword) {
		StringBuffer out = new StringBuffer();
		Matcher m = ITEM.matcher(page);
		while (m.find())
			m.appendReplacement(out, m.group(1).contains(keyword) ? Matcher.quoteReplacement(m.group(1)) : "");
		m.appendTail(out);
		return out.toString();
	}

	static String contentType(String name) {
		String ext = name.substring(name.lastIndexOf('.') + 1);
		switch (ext) {
		case "html":
		case "htm":
		case "php":
			return "text/html; charset=utf-8";
		case "json":
			return "application/json; charset=utf-8";
		case "xml":
			return "text/xml; charset=utf-8";
		case "png":
			return "image/png";
		case "jpg":
			return "image/jpeg";
		case "zip":
			return "application/zip";
		default:
			return "text/plain; charset=utf-8";
		}
	}
}
