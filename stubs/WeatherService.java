/*
 * Stand-in for the weather service that weather.java reads, http://xhtml.weather.com/xhtml/cc/<zip>.
 * It answers GET /xhtml/cc/<zip> with a page of that zip's current conditions, read from
 * stubs/weather.txt, in markup that weather.java's fixed offsets cut whole. A zip with no
 * conditions there gets a page without them. Point the JVM at it as its HTTP proxy
 * (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT); run it alone with
 * `java stubs/WeatherService.java PORT`.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WeatherService {

	private static final String PATH = "/xhtml/cc/";

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Weather stand-in on port " + server.getAddress().getPort());
	}

	/** Starts the stand-in on the given port, 0 for a free one. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PATH, exchange -> {
			String zip = exchange.getRequestURI().getPath().substring(PATH.length());
			String page = "No current conditions for " + zip + "\n";
			for (String line : Files.readAllLines(Paths.get("stubs", "weather.txt"), StandardCharsets.UTF_8)) {
				String[] field = line.split("\\|");
				if (!line.startsWith("#") && field[0].equals(zip)) {
					page = "<html><head><title>Weather for " + zip + "</title></head><body>\n"
							+ "<h1>Current Outlook</h1>\n"
							+ "<h2> " + field[1] + "</h2> " + field[2] + " <br/>\n"
							+ "<div>UV: " + field[3] + " </div>\n"
							+ "<div>Hu: " + field[4] + " </div>\n"
							+ "<div>Wi: " + field[5] + " </div>\n"
							+ "<div>Ba: " + field[6] + " </div>\n"
							+ "</body></html>\n";
				}
			}
			byte[] body = page.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", page.startsWith("<") ? "text/html" : "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
