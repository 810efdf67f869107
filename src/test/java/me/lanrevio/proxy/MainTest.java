/*
 * Exercises the plugin end to end, driving logins through Bukkit.join and the proxy command
 * through a fake sender, then comparing the returned text or the saved config file. One plugin
 * instance, one config file and Bukkit's set of seen nicks are shared by every test. For that
 * reason, each test that turns a check on turns it off again, and players or countries it adds
 * stay in the config.
 */
package me.lanrevio.proxy;

import static org.bukkit.Bukkit.join;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import me.lanrevio.proxy.file.*;
import me.lanrevio.proxy.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.java.*;
import org.junit.*;

import standin.*;

public class MainTest {
	@BeforeClass
	public static void load() throws Exception {
		// Sends the plugin's java.net HTTP lookups through the local server from Services; port 0
		// lets the system pick a free port, which start returns.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + Services.start(0));
		// Removing the old file makes the run begin from the bundled default config.
		new File("target/plugins/AntyProxy/config.yml").delete();
		// Builds the plugin named in plugin.yml and runs onLoad and then onEnable.
		JavaPlugin.load(new File("target/plugins"));
	}

	/**
	 * Changes the flag only in memory, without saving, then calls the plugin's config.load().
	 */
	static void enable(String check, boolean value) {
		Main.getPlugin().getConfig().set("Config." + check + ".enable", value);
		Main.getPlugin().config.load();
	}

	/**
	 * Every permission query answers permitted; all replies are joined with newlines, giving an
	 * empty string when nothing was sent.
	 */
	static String command(boolean permitted, String... args) {
		List<String> sent = new ArrayList<>();
		Main.getPlugin().getCommand("proxy").execute(new CommandSender() {
			public void sendMessage(String message) {
				sent.add(message);
			}

			public boolean hasPermission(String permission) {
				return permitted;
			}
		}, "proxy", args);
		return String.join("\n", sent);
	}

	/**
	 * Decodes the file with the platform's default charset.
	 */
	static String saved() throws Exception {
		return new String(Files.readAllBytes(Paths.get("target/plugins/AntyProxy/config.yml")));
	}

	@Test
	public void loadWritesDefaultConfig() throws Exception {
		assertTrue(saved().contains(Config.Usage));
	}

	@Test
	public void proxiesAreRefusedButAddedPlayers() throws Exception {
		// Bukkit.join reports a refused pre-login as "<nick> refused: <message>".
		String refused = " refused: " + Util.fixColor(Config.KickMessage);
		assertEquals("Bob" + refused, join("Bob", "203.0.113.1"));
		assertEquals("Bob" + refused, join("Bob", "203.0.113.2"));
		assertEquals("Bob joined", join("Bob", "192.0.2.1"));
		assertTrue(command(true, "addplayer", "Steve").contains("Steve"));
		command(true, "addplayer", "Alex");
		assertEquals("Steve joined", join("Steve", "203.0.113.7"));
		assertEquals("Alex joined", join("Alex", "203.0.113.7"));
		// SnakeYAML writes the list inline, in the order the names were added.
		assertTrue(saved().contains("[Steve, Alex]"));
	}

	@Test
	public void countryFilter() throws Exception {
		enable("Country", true);
		String refused = " refused: " + Util.fixColor(Config.CountryCodeKickMessage);
		assertEquals("Ola joined", join("Ola", "192.0.2.5"));
		assertEquals("Nemo" + refused, join("Nemo", "203.0.113.9"));
		assertEquals("Hans" + refused, join("Hans", "198.51.100.5"));
		assertTrue(command(true, "addcountry", "DE").contains("DE"));
		// DE is appended after the PL entry already in the list.
		assertTrue(saved().contains("[PL, DE]"));
		assertEquals("Hans joined", join("Hans", "198.51.100.5"));
		// Turned back off because the plugin and its config are shared by every test in the class.
		enable("Country", false);
	}

	@Test
	public void firstJoinIsKicked() throws Exception {
		enable("FirstJoin", true);
		// Zed is not yet in Bukkit's played set, so hasPlayedBefore is false and the join is
		// kicked.
		assertEquals("Zed kicked: " + Util.fixColor(Config.OneJoinKickMessage), join("Zed", "192.0.2.9"));
		// The first call recorded Zed, so the second join counts as played before.
		assertEquals("Zed joined", join("Zed", "192.0.2.9"));
		enable("FirstJoin", false);
	}

	@Test
	public void wrongUseAnswersUsage() {
		String usage = Util.fixColor(Config.Usage);
		// No arguments, an unknown subcommand and a missing permission each get only the usage
		// text back.
		assertEquals(usage, command(true));
		assertEquals(usage, command(true, "foo", "bar"));
		assertEquals(usage, command(false, "addplayer", "Eve"));
	}
}
