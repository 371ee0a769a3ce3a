/* Stand-in for the Bukkit API: a player on the stand-in server. */
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final Server server;
	private boolean op;
	private Inventory openInventory = new Inventory(36, "Inventory");

	public Player(String name, Server server) {
		super(name);
		this.server = server;
	}

	/** An op holds every permission; other players hold none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println(getName() + " opens " + inventory);
	}

	public void performCommand(String command) {
		server.dispatchCommand(this, command);
	}
}
