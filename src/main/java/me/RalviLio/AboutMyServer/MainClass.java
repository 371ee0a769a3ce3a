/*
 * Plugin entry point: on enable it seeds defaults for the GUI title and four information slots
 * (item ID, title, lore, click command), writes any missing ones into the config file, and
 * registers itself and the InfoGUIMenu listener. The about and aboutmyserver commands let players
 * holding aboutmyserver.viewinfo open the menu, which reads its items and click commands from this
 * config.
 */
package me.RalviLio.AboutMyServer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {
	
	/**
	 * Built during field initialization with this plugin; its constructor only stores the
	 * reference, so the config is first read when the menu opens or is clicked, after onEnable has
	 * run.
	 */
	InfoGUIMenu igui = new InfoGUIMenu(this);
	
	public void onEnable() {
		getConfig().addDefault("BasicSettings.GUITitle", "About My Server");
		
		getConfig().addDefault("InformationSlot1.ItemID", 264);
		getConfig().addDefault("InformationSlot1.ItemTitle", "&bInformation Slot 1");
		// The menu translates & color codes and then splits on {newline}, so this default gives
		// three lore lines.
		getConfig().addDefault("InformationSlot1.ItemLore", "&7This is my server.{newline}&aHope you like it!{newline}&a&lClick me to perform the help command!");
		// Keep the leading slash: the menu drops the first character before running the command as
		// the player, so "/help" runs "help".
		getConfig().addDefault("InformationSlot1.ItemClickCommand", "/help");
		
		getConfig().addDefault("InformationSlot2.ItemID", 264);
		getConfig().addDefault("InformationSlot2.ItemTitle", "&bInformation Slot 2");
		getConfig().addDefault("InformationSlot2.ItemLore", "&7This is my server.{newline}&aHope you like it!{newline}&a&lClick me to perform the help command!");
		getConfig().addDefault("InformationSlot2.ItemClickCommand", "/help");
		
		getConfig().addDefault("InformationSlot3.ItemID", 264);
		getConfig().addDefault("InformationSlot3.ItemTitle", "&bInformation Slot 3");
		getConfig().addDefault("InformationSlot3.ItemLore", "&7This is my server.{newline}&aHope you like it!{newline}&a&lClick me to perform the help command!");
		getConfig().addDefault("InformationSlot3.ItemClickCommand", "/help");
		
		getConfig().addDefault("InformationSlot4.ItemID", 264);
		getConfig().addDefault("InformationSlot4.ItemTitle", "&bInformation Slot 4");
		getConfig().addDefault("InformationSlot4.ItemLore", "&7This is my server.{newline}&aHope you like it!{newline}&a&lClick me to perform the help command!");
		getConfig().addDefault("InformationSlot4.ItemClickCommand", "/help");
		
		// addDefault alone only affects lookups; copyDefaults plus saveConfig writes missing keys
		// to disk and keeps values already set.
		getConfig().options().copyDefaults(true); // Copy missing defaults into the config
        saveConfig();
		
		getLogger().info("About My Server has been enabled.");
		
		// Plugin Manager
				PluginManager pm = getServer().getPluginManager();
				
				// Register the events from this class
				pm.registerEvents(this, this);
				
				// Register the events from these classes
				pm.registerEvents(igui, this);
	}
	
	public void onDisable() {
		getLogger().info("About My Server has been disabled.");
	}
	
	/**
	 * Returns true on every path, so Bukkit never shows the usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players may use About My Server commands.");
			return true; }
		
		if (cmd.getName().equalsIgnoreCase("about") || cmd.getName().equalsIgnoreCase("aboutmyserver")) {
			Player player = (Player) sender;
			if (!player.hasPermission("aboutmyserver.viewinfo")) {
				player.sendMessage("§cYou do not have permission.");
				return true;
					} else {
						igui.openInventory(player);
					}
			}
		
		return true;
		}
}
