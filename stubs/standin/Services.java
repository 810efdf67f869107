// Stand-in for ip-api.com, iphub.info and proxycheck.io: an HTTP proxy answering from stubs/services.txt.
package standin;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import com.sun.net.httpserver.*;

public class Services {
	public static int start(int port) throws IOException {
		List<String> table = Files.readAllLines(Paths.get("stubs/services.txt"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			Matcher ip = Pattern.compile("(\\d+\\.){3}\\d+").matcher(uri.toString());
			String address = ip.find() ? ip.group() : "";
			String[] row = { "", "", "0", "no" };
			for (String line : table) {
				String[] r = line.split(" ");
				if (address.startsWith(r[0])) {
					row = r;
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
