// Stand-in for Bukkit's AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

import java.net.*;

public class AsyncPlayerPreLoginEvent {
	public enum Result {
		/**
		 * Bukkit also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
		 */
		ALLOWED, KICK_OTHER
	}

	private final String name;
	private final InetAddress address;
	private Result result = Result.ALLOWED;
	private String message = "";

	public AsyncPlayerPreLoginEvent(String name, InetAddress address) {
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public InetAddress getAddress() {
		return address;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public Result getLoginResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}
}
