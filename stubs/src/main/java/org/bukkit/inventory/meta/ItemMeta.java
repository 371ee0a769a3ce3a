/* Stand-in for the Bukkit API. */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String displayName;
	private List<String> lore = List.of();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	/** The display name, then a line for each lore line. */
	public String toString() {
		String text = displayName;
		for (String line : lore) text += "\n    " + line;
		return text;
	}
}
