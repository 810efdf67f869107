// Stand-in for ip-api.com, iphub.info and proxycheck.io: an HTTP proxy on 127.0.0.1 that answers them from stubs/services.txt.
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

public class Services {
	public static int start(int port) throws IOException {
		List<String[]> table = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("stubs/services.txt"))) {
			if (!line.startsWith("#")) table.add(line.split(" "));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String host = exchange.getRequestURI().getHost();
			Matcher ip = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+").matcher(exchange.getRequestURI().toString());
			String[] row = { "", "", "-" };
			for (String[] r : table) {
				if (ip.find(0) && ip.group().startsWith(r[0])) {
					row = r;
					break;
				}
			}
			String body = "ip-api.com".equals(host) ? (row[1].isEmpty() ? "{}" : "{\"countryCode\":\"" + row[1] + "\"}")
					: "iphub.info".equals(host) ? "{\"proxy\":" + (row[2].contains("iphub") ? 1 : 0) + "}"
					: "proxycheck.io".equals(host) ? "{\"proxy\":\"" + (row[2].contains("proxycheck") ? "yes" : "no") + "\"}" : null;
			byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}
}
