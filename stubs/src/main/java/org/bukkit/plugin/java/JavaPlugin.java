/* Stand-in for the Bukkit API: the base of a plug-in, given its server, data folder and logger by the stand-in server. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private Logger logger;
	private FileConfiguration config;

	public void init(Server server, String name) {
		this.server = server;
		configFile = new File("plugins/" + name, "config.yml");
		logger = new Logger(name, null) {
			public void log(LogRecord record) {
				System.out.println("[" + name + "] " + record.getMessage());
			}
		};
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Read from config.yml on first use, then kept. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				// Only the file on disk is read; Bukkit also takes defaults from the config.yml in
				// the plug-in jar.
				config.load(configFile);
			} catch (IOException e) {
				logger.severe("Could not read " + configFile + ": " + e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			logger.severe("Could not save " + configFile + ": " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
