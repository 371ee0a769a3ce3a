/* Stand-in for the Bukkit API: a few materials with their numeric item ids. */
package org.bukkit;

public enum Material {
	STONE(1), DIAMOND(264), PAPER(339), BOOK(340), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material with this item id, or null when there is none. */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id) return material;
		return null;
	}
}
