/* Stand-in for the Bukkit API: a sender whose messages are printed. */
package org.bukkit.command;

public class CommandSender {
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(name + " is sent: " + message);
	}
}
