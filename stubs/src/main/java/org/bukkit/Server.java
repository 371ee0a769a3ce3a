/*
 * Stand-in for a Minecraft server running the Bukkit API, not the real one. It loads the plug-in
 * named by plugin.yml on the classpath, enables it, then reads typed lines until the input ends:
 * "console /about", "Steve /aboutmyserver", "Steve click 10" or "op Steve".
 */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("console");
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;
	private final Set<String> commands;

	/** Loads the plug-in by its plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public Server() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) server.handle(input.nextLine());
		server.plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, this));
	}

	/** One typed line: a sender and a command, a player's click on a slot, or op and a player. */
	public void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words.length == 2 && words[0].equals("op")) getPlayer(words[1]).setOp(true);
		else if (words.length > 1 && words[1].startsWith("/"))
			dispatchCommand(words[0].equals("console") ? console : getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
		else if (words.length == 3 && words[1].equals("click") && words[2].matches("\\d+") && !words[0].equals("console")) {
			Player player = getPlayer(words[0]);
			InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), player, Integer.parseInt(words[2]));
			pluginManager.callEvent(event);
			System.out.println(player.getName() + "'s click on slot " + words[2] + (event.isCancelled() ? " was cancelled" : " was not cancelled"));
		} else System.out.println("Type: console /about, Steve /aboutmyserver, Steve click 10 or op Steve");
	}

	/** Passes the command line, without its slash, to the plug-in that declares the command. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		if (sender instanceof Player) System.out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		if (commands.contains(words[0])) plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		else sender.sendMessage("Unknown command: /" + words[0]);
	}
}
