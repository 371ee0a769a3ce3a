/* Stand-in for the Bukkit API. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private final Inventory inventory;
	private final Player whoClicked;
	private final int rawSlot;
	private boolean cancelled;

	/** The raw slot counts the open inventory's slots first, then the player's own: main rows, then hotbar. */
	public InventoryClickEvent(Inventory inventory, Player whoClicked, int rawSlot) {
		this.inventory = inventory;
		this.whoClicked = whoClicked;
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
