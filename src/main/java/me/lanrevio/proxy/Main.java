/*
 * Bukkit plugin entry point that loads settings before enabling, then registers the login listener
 * and the proxy command executor.
 */
package me.lanrevio.proxy;

import me.lanrevio.proxy.commands.ProxyCommand;
import me.lanrevio.proxy.file.Config;
import me.lanrevio.proxy.listeners.PreLoginListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main plugin;
    public Config config;

    @Override
    public void onLoad() {
    	saveDefaultConfig();
    	// Config's constructor reads through Main.getPlugin(), so this assignment must come before
    	// new Config().
    	plugin=this;
    	config = new Config();
    }
    @Override
    public void onEnable() {
    	this.registerListeners();
        this.getCommand("proxy").setExecutor(new ProxyCommand());
    }
    public static Main getPlugin() {
        return plugin;
    }
    
    private void registerListeners() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PreLoginListener(), this);
    }
}
