/*
 * Holds every plugin setting in static fields that the listener, parsers and command read
 * directly. load pulls each value from the plugin's YAML config through Main.getPlugin(), so the
 * plugin field must be set first. load may be called again after the file changes to refresh every
 * field.
 */
package me.lanrevio.proxy.file;

import java.util.ArrayList;
import java.util.List;

import me.lanrevio.proxy.Main;

public class Config {
	public static String KickMessage;
	public static boolean OneJoinKickEnable;
	public static String OneJoinKickMessage;
	public static String Key;	
	public static String Usage;
	public static String AddList;
	public static boolean PlayerListProxyEnable;
	public static List<String> PlayerListProxy;
	
	public static boolean CountryCodeEnable;
	public static List<String> CountryCodeList;
	public static String CountryCodeKickMessage;
	public static String CountryCodeMessageAdd;
	
	/**
	 * Copies of the player and country lists that the login checks read; load swaps in fresh lists
	 * instead of changing these.
	 */
	public static List<String> listProxy =  new ArrayList<>();	
	public static List<String> listCountry = new ArrayList<>();
	public Config() {
		load();
	}
	public void load() {
		List<String> proxy = new ArrayList<>();
		List<String> country = new ArrayList<>();
		Key = Main.getPlugin().getConfig().getString("Config.key");
		KickMessage = Main.getPlugin().getConfig().getString("Config.Kick.message");
		
		OneJoinKickEnable = Main.getPlugin().getConfig().getBoolean("Config.FirstJoin.enable");
		OneJoinKickMessage = Main.getPlugin().getConfig().getString("Config.FirstJoin.message");
		
		
		
		CountryCodeEnable = Main.getPlugin().getConfig().getBoolean("Config.Country.enable");
		CountryCodeKickMessage = Main.getPlugin().getConfig().getString("Config.Country.message");
		CountryCodeList = Main.getPlugin().getConfig().getStringList("Config.Country.list");
		CountryCodeMessageAdd = Main.getPlugin().getConfig().getString("Config.Country.add");
		
		
		
		Usage = Main.getPlugin().getConfig().getString("Config.usage");
		AddList = Main.getPlugin().getConfig().getString("Config.add");
		
		
		PlayerListProxyEnable = Main.getPlugin().getConfig().getBoolean("Config.List.enable");
		PlayerListProxy = Main.getPlugin().getConfig().getStringList("Config.List.players");
		
		// Copying into new lists keeps listProxy and listCountry as separate objects from
		// PlayerListProxy and CountryCodeList, which the proxy command appends to.
		for(String s : PlayerListProxy) {
			proxy.add(s);
		}
		for(String s : CountryCodeList) {
			country.add(s);
		}
		listProxy = proxy;
		listCountry = country;
	}
	public void save() {
		Main.getPlugin().saveConfig();
	}
}
