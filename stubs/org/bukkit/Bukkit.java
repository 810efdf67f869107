// Stand-in for the Bukkit server: its plugin manager, logins, and a console main.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

import standin.*;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final Set<String> played = new HashSet<>();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit has no such method; here the pre-login event runs synchronously on the caller's
	 * thread before the join event, and played-before history lives only in memory.
	 */
	public static String join(String nick, String ip) throws Exception {
		AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(nick, InetAddress.getByName(ip));
		pluginManager.callEvent(login);
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) return nick + " refused: " + login.getKickMessage();
		boolean playedBefore = !played.add(nick);
		String[] kick = { nick + " joined" };
		pluginManager.callEvent(new PlayerJoinEvent(new Player() {
			public boolean hasPlayedBefore() {
				return playedBefore;
			}

			public void kickPlayer(String message) {
				kick[0] = nick + " kicked: " + message;
			}
		}));
		return kick[0];
	}

	public static void main(String[] args) throws Exception {
		Services.start(Integer.getInteger("http.proxyPort"));
		JavaPlugin plugin = JavaPlugin.load(new File("plugins"));
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			PluginCommand command = plugin.getCommand(words[0]);
			if (words[0].equals("join") && words.length == 3) console.sendMessage(join(words[1], words[2]));
			else if (command == null) console.sendMessage("Unknown command");
			else command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		System.exit(0);
	}
}
