/* Stand-in for the Bukkit API. */
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public String getTitle() {
		return title;
	}

	/** The title, then a line for each filled slot. */
	public String toString() {
		String text = title;
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null) text += "\n  slot " + slot + ": " + items[slot];
		return text;
	}
}
