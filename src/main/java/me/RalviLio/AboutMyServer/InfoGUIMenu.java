package me.RalviLio.AboutMyServer;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a 27-slot information menu from the config and turns clicks on its four item slots into
 * commands run by the clicking player.
 */
public class InfoGUIMenu implements Listener {

	MainClass configGetter;
	
	public InfoGUIMenu(MainClass main) {
		configGetter = main;
	}
	
	/**
	 * Fills slots 10, 12, 14 and 16 from InformationSlot1 to InformationSlot4. The click handler
	 * reads the same slot numbers, so the two must change together.
	 */
	public void updateItems(Player player, Inventory myInventory) {
		{
		int ItemID = configGetter.getConfig().getInt("InformationSlot1.ItemID"); // Get the material number
		ItemStack infoitem = new ItemStack(Material.getMaterial(ItemID)); // Set the item to determined material
		ItemMeta infoitemmeta = infoitem.getItemMeta(); // Grab its meta
		String ItemTitle = configGetter.getConfig().getString("InformationSlot1.ItemTitle"); // Get the name of it
		infoitemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ItemTitle)); // Translate color codes, set to item
		
		// Lore
		ArrayList<String> infoitemlore = new ArrayList<String>();
		
		String ItemLore = configGetter.getConfig().getString("InformationSlot1.ItemLore");
		
		// Colour codes are translated before splitting, and "{newline}" is quoted because braces
		// have meaning in a regex. The default lore splits into three lore lines.
		for (String s : ChatColor.translateAlternateColorCodes('&', ItemLore).split(Pattern.quote("{newline}"))) {
			infoitemlore.add(s);
		}
		
		infoitemmeta.setLore(infoitemlore);
		
		infoitem.setItemMeta(infoitemmeta); // Set the item to the determined meta (finish creating the item)
	    // The 27 slots form three rows of nine. Slot 10 is row two, column two (9 + 1), and 12, 14
	    // and 16 follow with one empty slot between each.
	    myInventory.setItem(10, infoitem); // Place, on slot 1, the item.
		}
		
		{
			int ItemID = configGetter.getConfig().getInt("InformationSlot2.ItemID"); // Get the material number
			ItemStack infoitem = new ItemStack(Material.getMaterial(ItemID)); // Set the item to determined material
			ItemMeta infoitemmeta = infoitem.getItemMeta(); // Grab its meta
			String ItemTitle = configGetter.getConfig().getString("InformationSlot2.ItemTitle"); // Get the name of it
			infoitemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ItemTitle)); // Translate color codes, set to item
			
			// Lore
			ArrayList<String> infoitemlore = new ArrayList<String>();
			
			String ItemLore = configGetter.getConfig().getString("InformationSlot2.ItemLore");
			
			for (String s : ChatColor.translateAlternateColorCodes('&', ItemLore).split(Pattern.quote("{newline}"))) {
				infoitemlore.add(s);
			}
			
			infoitemmeta.setLore(infoitemlore);
			
			infoitem.setItemMeta(infoitemmeta); // Set the item to the determined meta (finish creating the item)
		    myInventory.setItem(12, infoitem); // Place, on slot 2, the item.
		}
		
		{
			int ItemID = configGetter.getConfig().getInt("InformationSlot3.ItemID"); // Get the material number
			ItemStack infoitem = new ItemStack(Material.getMaterial(ItemID)); // Set the item to determined material
			ItemMeta infoitemmeta = infoitem.getItemMeta(); // Grab its meta
			String ItemTitle = configGetter.getConfig().getString("InformationSlot3.ItemTitle"); // Get the name of it
			infoitemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ItemTitle)); // Translate color codes, set to item
			
			// Lore
			ArrayList<String> infoitemlore = new ArrayList<String>();
			
			String ItemLore = configGetter.getConfig().getString("InformationSlot3.ItemLore");
			
			for (String s : ChatColor.translateAlternateColorCodes('&', ItemLore).split(Pattern.quote("{newline}"))) {
				infoitemlore.add(s);
			}
			
			infoitemmeta.setLore(infoitemlore);
			
			infoitem.setItemMeta(infoitemmeta); // Set the item to the determined meta (finish creating the item)
		    myInventory.setItem(14, infoitem); // Place, on slot 3, the item.
		}
		
		{
			int ItemID = configGetter.getConfig().getInt("InformationSlot4.ItemID"); // Get the material number
			ItemStack infoitem = new ItemStack(Material.getMaterial(ItemID)); // Set the item to determined material
			ItemMeta infoitemmeta = infoitem.getItemMeta(); // Grab its meta
			String ItemTitle = configGetter.getConfig().getString("InformationSlot4.ItemTitle"); // Get the name of it
			infoitemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ItemTitle)); // Translate color codes, set to item
			
			// Lore
			ArrayList<String> infoitemlore = new ArrayList<String>();
			
			String ItemLore = configGetter.getConfig().getString("InformationSlot4.ItemLore");
			
			for (String s : ChatColor.translateAlternateColorCodes('&', ItemLore).split(Pattern.quote("{newline}"))) {
				infoitemlore.add(s);
			}
			
			infoitemmeta.setLore(infoitemlore);
			
			infoitem.setItemMeta(infoitemmeta); // Set the item to the determined meta (finish creating the item)
		    myInventory.setItem(16, infoitem); // Place, on slot 4, the item.
		}
	}
	
	/**
	 * A new inventory is built on every open, so the current config values are read each time. Its
	 * title must equal BasicSettings.GUITitle, because clicks are matched to this menu by title
	 * alone.
	 */
	public void openInventory(Player player) {
		// Create a new and empty inventory
				Inventory myInventory = Bukkit.createInventory(null, 27, configGetter.getConfig().getString("BasicSettings.GUITitle"));
				
				updateItems(player, myInventory);
				
				// Open the inventory
				player.openInventory(myInventory);
				
	}
	
	// Check for clicks on items
		@EventHandler
		public void onInventoryClick(InventoryClickEvent event) {
			
			// The inventory involved in this event
			Inventory inventory = event.getInventory();
			
			// The player that clicked the item
			Player player = (Player) event.getWhoClicked();
			
			// Check to see if the inventory is the one you want
			if (inventory.getTitle().equalsIgnoreCase(configGetter.getConfig().getString("BasicSettings.GUITitle"))) {
				// The title match ignores case. Each slot number here must match the slot filled
				// for the same InformationSlot in updateItems.
				if (event.getRawSlot() == 10) {
					String cmdtorun = configGetter.getConfig().getString("InformationSlot1.ItemClickCommand");
					// The first character is dropped because performCommand expects the command
					// without its slash, so "/help" runs "help".
					cmdtorun = cmdtorun.substring(1);
					player.performCommand(cmdtorun);
				} // Check slot
				
				if (event.getRawSlot() == 12) {
					String cmdtorun = configGetter.getConfig().getString("InformationSlot2.ItemClickCommand");
					cmdtorun = cmdtorun.substring(1);
					player.performCommand(cmdtorun);
				} // Check slot
				
				if (event.getRawSlot() == 14) {
					String cmdtorun = configGetter.getConfig().getString("InformationSlot3.ItemClickCommand");
					cmdtorun = cmdtorun.substring(1);
					player.performCommand(cmdtorun);
				} // Check slot
				
				if (event.getRawSlot() == 16) {
					String cmdtorun = configGetter.getConfig().getString("InformationSlot4.ItemClickCommand");
					cmdtorun = cmdtorun.substring(1);
					player.performCommand(cmdtorun);
				} // Check slot
				// Every click inside this menu is cancelled, including clicks on empty slots, so
				// items cannot be taken out. Inventories with other titles are left alone.
				event.setCancelled(true);
			} // Check inventory
		}
	
}
