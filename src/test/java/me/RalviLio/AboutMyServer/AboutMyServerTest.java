/*
 * Drives the plug-in end to end and checks both what it prints and the config.yml it saves. start
 * sends System.out into the shared buffer and builds a Server, whose constructor enables the
 * plug-in, so start must run before type. type clears that buffer, feeds each line to
 * Server.handle and returns the printed text.
 */
package me.RalviLio.AboutMyServer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in on the stand-in server, which loads it by its plugin.yml; the data folder lies under target/. */
public class AboutMyServerTest {
	/**
	 * A relative path, so it names the file JavaPlugin.init builds only when both run in the same
	 * working directory.
	 */
	private static final File CONFIG = new File("plugins/AboutMyServer/config.yml");
	private static final String LORE = "&7This is my server.{newline}&aHope you like it!{newline}&a&lClick me to perform the help command!";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Enables the plug-in on a data folder whose config.yml holds the given text, or none. */
	private Server start(String configText) throws Exception {
		// Removes a file left by an earlier test, so start(null) begins with no config.
		CONFIG.delete();
		if (configText != null) {
			CONFIG.getParentFile().mkdirs();
			Files.writeString(CONFIG.toPath(), configText);
		}
		// Redirected before the Server is built, so output printed while enabling also goes to the
		// buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		return new Server();
	}

	/** What the server prints for the typed lines. */
	private String type(Server server, String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.handle(line);
		return out.toString("UTF-8");
	}

	private Map<String, Map<String, Object>> savedConfig() throws Exception {
		return new Yaml().load(Files.readString(CONFIG.toPath()));
	}

	@Test
	public void enablingWritesEveryDefault() throws Exception {
		start(null);
		Map<String, Map<String, Object>> config = savedConfig();
		// SnakeYAML keeps file order in its maps, so this also checks the order in which the
		// sections were saved.
		assertEquals(List.of("BasicSettings", "InformationSlot1", "InformationSlot2", "InformationSlot3", "InformationSlot4"), List.copyOf(config.keySet()));
		assertEquals(Map.of("GUITitle", "About My Server"), config.get("BasicSettings"));
		for (int n = 1; n <= 4; n++)
			assertEquals(Map.of("ItemID", 264, "ItemTitle", "&bInformation Slot " + n, "ItemLore", LORE, "ItemClickCommand", "/help"), config.get("InformationSlot" + n));
	}

	@Test
	public void enablingKeepsTheOwnersValues() throws Exception {
		// Only two values are given; every other key must come from the defaults without
		// overwriting these two.
		Server server = start("BasicSettings:\n  GUITitle: Rules\nInformationSlot2:\n  ItemID: 340\n");
		Map<String, Map<String, Object>> config = savedConfig();
		assertEquals(Map.of("GUITitle", "Rules"), config.get("BasicSettings"));
		assertEquals(Map.of("ItemID", 340, "ItemTitle", "&bInformation Slot 2", "ItemLore", LORE, "ItemClickCommand", "/help"), config.get("InformationSlot2"));
		assertEquals(264, config.get("InformationSlot3").get("ItemID"));
		String menu = type(server, "op Steve", "Steve /about");
		// Item id 340 shows as BOOK, and slot 2 sits at index 8 + 2 × 2 = 12.
		assertEquals(true, menu.contains("Steve opens Rules\n") && menu.contains("slot 12: BOOK §bInformation Slot 2\n"));
	}

	@Test
	public void commandsOpenTheMenuForPlayersWithThePermission() throws Exception {
		Server server = start(null);
		String menu = "Steve opens About My Server";
		for (int n = 1; n <= 4; n++)
			menu += "\n  slot " + (8 + 2 * n) + ": DIAMOND §bInformation Slot " + n
					+ "\n    §7This is my server.\n    §aHope you like it!\n    §a§lClick me to perform the help command!";
		// Server prints the issued-command line only for players, so the console's refusal stands
		// alone; Steve is refused until he is op, then both command names open the same menu.
		assertEquals("console is sent: §cOnly players may use About My Server commands.\n"
				+ "Steve issued server command: /about\nSteve is sent: §cYou do not have permission.\n"
				+ "Steve issued server command: /about\n" + menu + "\n"
				+ "Steve issued server command: /aboutmyserver\n" + menu + "\n",
				type(server, "console /about", "Steve /about", "op Steve", "Steve /about", "Steve /aboutmyserver"));
	}

	@Test
	public void clicksInTheMenuRunTheSlotsCommandAndAreCancelled() throws Exception {
		Server server = start("InformationSlot3:\n  ItemClickCommand: /spawn\n");
		type(server, "op Steve", "Steve /about");
		// /spawn is not declared in plugin.yml, so the server answers Unknown command, yet the
		// click is still cancelled.
		assertEquals("Steve issued server command: /spawn\nSteve is sent: Unknown command: /spawn\nSteve's click on slot 14 was cancelled\n",
				type(server, "Steve click 14"));
		// Raw slot 28 is slot 10 of Steve's own inventory, below the menu.
		assertEquals("Steve's click on slot 11 was cancelled\nSteve's click on slot 28 was cancelled\n", type(server, "Steve click 11", "Steve click 28"));
		// Alex never opened the menu, so his open inventory is his own and the click goes through.
		assertEquals("Alex's click on slot 10 was not cancelled\n", type(server, "Alex click 10"));
		// An empty 27-slot inventory with the title in capitals still counts as the menu: its slot
		// 10 runs slot 1's /help.
		server.getPlayer("Alex").openInventory(Bukkit.createInventory(null, 27, "ABOUT MY SERVER"));
		assertEquals("Alex issued server command: /help\nAlex is sent: Unknown command: /help\nAlex's click on slot 10 was cancelled\n",
				type(server, "Alex click 10"));
	}
}
