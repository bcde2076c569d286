/*
 * Runs the plugin through the stub server: each test enables it afresh in an empty temporary
 * plugins folder, types console lines as a sender holding chosen permissions, and checks every
 * message that sender got, in order.
 */
package main.theopgaming.simplewelcomemessage;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SWMTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	@Before
	public void enable() throws Exception {
		server = new Server();
		server.load(plugins.getRoot());
	}

	/**
	 * Files.writeString creates no folders, so this works only after enable has run; the plugin
	 * picks up the change on the next enable or reload.
	 */
	void edit(String config) throws Exception {
		Files.writeString(plugins.getRoot().toPath().resolve("SimpleWelcomeMessage/config.yml"), config);
	}

	/**
	 * Each call makes a new sender, so the indices in the returned list cover only this call's
	 * output.
	 */
	List<String> type(String permissions, String... lines) throws Exception {
		CommandSender sender = new CommandSender(permissions.split(" "));
		for (String line : lines)
			server.console(sender, line);
		return sender.messages;
	}

	@Test
	public void enablingKeepsAnEditedConfig() throws Exception {
		edit("first_join_message: '&1Hi {player}'");
		enable();
		assertEquals(List.of("\u00a71Hi Bob", "\u00a7eBob left."), type("", "join Bob", "quit Bob"));
	}

	@Test
	public void joining() throws Exception {
		assertEquals(List.of("\u00a7dWelcome Al!", "\u00a7eAl joined.", "\u00a7aWelcome back, Al!"), type("", "join Al", "join Al"));
	}

	@Test
	public void quitting() throws Exception {
		assertEquals(List.of("\u00a7eAl left."), type("", "quit Al"));
	}

	@Test
	public void swmCommand() throws Exception {
		assertEquals(List.of("\u00a7cInsufficient Permission\u00a76 swm.use\u00a7c!"), type("swm.help", "swm help"));
		String usage = "\u00a7c/swm <reload | help>", refusal = "\u00a7cNo permission \u00a76swm.";
		assertEquals(List.of(usage, usage, refusal + "reload", refusal + "help"), type("swm.use", "swm", "swm x", "swm reload", "swm help"));
		edit("leave_message: Bye {player}");
		// Help and reload together send four lines, so index 4 is the quit message, and "Bye Bob"
		// there shows that reload applied the edit.
		List<String> sent = type("swm.use swm.reload swm.help", "swm help", "swm reload", "quit Bob");
		assertEquals("\u00a7bSimpleWelcomeMessage Help Page [1/1]:", sent.get(0));
		assertEquals("Bye Bob", sent.get(4));
	}
}
