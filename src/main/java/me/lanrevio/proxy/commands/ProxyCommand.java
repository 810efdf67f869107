/*
 * Handles /proxy with exactly two arguments. It appends a nickname or a country code to a config
 * list, saves the file and reloads Config so the new entry applies at once. Any other input shows
 * the usage text.
 */
package me.lanrevio.proxy.commands;

import java.util.List;

import me.lanrevio.proxy.Main;
import me.lanrevio.proxy.file.Config;
import me.lanrevio.proxy.util.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ProxyCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	if(args.length != 2) {
    		sender.sendMessage(Util.fixColor(Config.Usage));
    		return true;
    	}
    	// Without the permission, the subcommand falls through to the usage message rather than
    	// sending a denial.
    	if(args[0].equalsIgnoreCase("addplayer") && sender.hasPermission("antyproxy.player")) {
    		String nick = args[1]; 
    		List<String> list = Config.PlayerListProxy;
    		list.add(nick);
    		Main.getPlugin().getConfig().set("Config.List.players", list);
    		Main.plugin.saveConfig();
    		// Reloading rebuilds Config.listProxy, the copy the login listener reads, from the
    		// saved file.
    		Main.getPlugin().config.load();
    		sender.sendMessage(Util.fixColor(Config.AddList).replace("{P}", nick));
    		return true;
    	}
    	if(args[0].equalsIgnoreCase("addcountry") && sender.hasPermission("antyproxy.country")) {
    		String code = args[1];
    		List<String> list = Config.CountryCodeList;
    		list.add(code);
    		Main.getPlugin().getConfig().set("Config.Country.list", list);
    		Main.plugin.saveConfig();
    		Main.getPlugin().config.load();
    		sender.sendMessage(Util.fixColor(Config.CountryCodeMessageAdd).replace("{CODE}", code));
    		return true;
    	}
    	sender.sendMessage(Util.fixColor(Config.Usage));
        return true;
    }

   
}
