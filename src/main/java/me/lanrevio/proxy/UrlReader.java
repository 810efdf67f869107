/*
 * Downloads the text at a URL as one UTF-8 string.
 */
package me.lanrevio.proxy;

import java.net.URL;
import java.util.Scanner;

public class UrlReader {
	public static String readUrl(String url) throws Exception {
		try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body; an empty body makes next() throw NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}
}
