/*
 * Screens connections at two points. On pre-login it lets listed names through, optionally rejects
 * addresses whose country lookup fails, then asks two proxy services in turn. On join it
 * optionally kicks first-time players.
 */
package me.lanrevio.proxy.listeners;

import me.lanrevio.proxy.check.Parsers;
import me.lanrevio.proxy.file.Config;
import me.lanrevio.proxy.util.Util;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PreLoginListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerJoin(PlayerJoinEvent e) {
    	Player player = e.getPlayer();
    	if(Config.OneJoinKickEnable) {
    		// hasPlayedBefore is false on a player's first join, so with this setting on, new
    		// accounts are kicked.
    		if(!player.hasPlayedBefore()) {
    			player.kickPlayer(Util.fixColor(Config.OneJoinKickMessage));
    			return;
    		}
    	}
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPreLogin(AsyncPlayerPreLoginEvent e){
        String ip = e.getAddress().getHostAddress();
        // Listed players skip every check
        if(Config.PlayerListProxyEnable) {
    		for(String s : Config.listProxy) {
    			if(s.equalsIgnoreCase(e.getName())) return;
    		}
    	}
        
        if(Config.CountryCodeEnable) {
        	// A false result, including any lookup error, rejects the player. Because there is no
        	// return here, the proxy lookups below still run.
        	if(!Parsers.parseCountry("http://ip-api.com/json/"+ip)) {
        		e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, Util.fixColor(Config.CountryCodeKickMessage));
        	}
        }
        
    	if (Parsers.parseIpHub("http://iphub.info/api.php?ip="+ip+"&showtype=4")) {
    		e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, Util.fixColor(Config.KickMessage));    		
    	}else if(Parsers.parseProxyCheck("http://proxycheck.io/v1/"+ip+"&key="+Config.Key)) {
    		e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, Util.fixColor(Config.KickMessage));
    	}
    }
}
