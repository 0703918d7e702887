/*
 * Loads the built plugin into the stub Server, with an optional edited config.yml, feeds it
 * command lines and compares what it prints to standard output.
 */
package ru.PelbeLor.SafeLobby;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SafeLobbyTest
{
	/**
	 * One send-back: the stub's teleport line, then the message shown to Steve.
	 */
	private static final String BACK = "Steve teleported to 0.0, 64.0, 0.0\n[Steve] §cYou fell too far!\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Server start(String... edits) throws Exception
	{
		String yml = new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), "UTF-8");
		// Edits are search and replacement pairs applied to every match, so start("false", "true")
		// turns each false in the file into true.
		for (int i = 0; i < edits.length; i += 2) yml = yml.replace(edits[i], edits[i + 1]);
		Path folder = Files.createDirectories(plugins.getRoot().toPath().resolve("SafeLobby"));
		// With no edits no file is written, leaving the default file to the plugin.
		if (edits.length > 0) Files.write(folder.resolve("config.yml"), yml.getBytes("UTF-8"));
		return new Server(new File("target/classes"), plugins.getRoot());
	}

	private String run(Server server, String... lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for (String line : lines) server.handle(line);
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesTheDefaultConfigOrReadsAnEditedOne() throws Exception
	{
		start();
		assertTrue(new File(plugins.getRoot(), "SafeLobby/config.yml").exists());
		assertEquals("", run(start("10", "100"), "move Steve 40"));
	}

	@Test
	public void fallPastTheLimitSendsBackAndEndsTheFall() throws Exception
	{
		// Steve drops 10 then 14 blocks, yet only one send-back is expected, so no fall from
		// before the teleport may carry into the step from 64 to 60.
		assertEquals(BACK, run(start(), "move Steve 54", "move Steve 50", "move Steve 60"));
		assertEquals(BACK, run(start("FALL_DISTANCE", "NONE"), "move Steve 63"));
	}

	@Test
	public void heightCheckSendsBackWhenItsModeHolds() throws Exception
	{
		for (String[] c : new String[][] { { "BELOW", "-1", "64" }, { "EQUAL", "0", "64" }, { "ABOVE", "65", "0" } })
			assertEquals(BACK, run(start("FALL_DISTANCE", "HEIGHT_CHECK", "BELOW", c[0]), "move Steve " + c[1], "move Steve " + c[2]));
	}

	@Test
	public void joinQuitAndDeathMessagesFollowTheirFlags() throws Exception
	{
		String[] lines = { "join Steve", "quit Steve", "death Steve" };
		assertEquals("", run(start(), lines));
		// The stub prints a default for a null message and nothing for an empty one, so the first
		// run expects all three emptied and the second all left unset.
		assertEquals("Steve joined the game\nSteve left the game\nSteve died\n", run(start("false", "true"), lines));
	}

	@Test
	public void chatUsesTheFormat() throws Exception
	{
		assertEquals("§7Steve: §fhi\n", run(start(), "chat Steve hi"));
	}
}
