/*
 * fixColor turns &-prefixed colour codes into Minecraft section-sign codes for the configured
 * messages.
 */
package me.lanrevio.proxy.util;

import me.lanrevio.proxy.check.Parsers;

import org.bukkit.ChatColor;

public class Util {
	public void main(String[] args) {
		if(Parsers.parseProxyCheck("http://proxycheck.io/v1/203.0.113.7")) {
			System.out.println("Jest proxy");
		}else {
			System.out.println("Nie ma proxy");
		}
	}
	public static String fixColor(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
