// Stand-in for ip-api.com, iphub.info and proxycheck.io: an HTTP proxy on 127.0.0.1 answering from stubs/services.txt.
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

public class Services {
	public static int start(int port) throws IOException {
		List<String> table = Files.readAllLines(Paths.get("stubs/services.txt"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			Matcher ip = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+").matcher(uri.toString());
			String[] row = { "", "", "0", "no" };
			for (String line : table) {
				if (ip.find(0) && ip.group().startsWith(line.split(" ")[0])) {
					row = line.split(" ");
					break;
				}
			}
			String body = uri.getHost().equals("ip-api.com") ? (row[1].isEmpty() ? "{}" : "{\"countryCode\":\"" + row[1] + "\"}")
					: uri.getHost().equals("iphub.info") ? "{\"proxy\":" + row[2] + "}" : "{\"proxy\":\"" + row[3] + "\"}";
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}
}
