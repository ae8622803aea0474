/*
 * Runs the plug-in compiled under target/classes inside standin.Server, feeding typed action lines
 * and checking either the printed buffer or the config.yml saved under the temporary folder. One
 * server is built lazily for each test, so state and output build up across that test's run calls.
 */
package be.zenmerex.mobcannon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Each job of this version, through the server stand-in as it loads the plug-in. */
class MobCannonTest {
	static final String USAGE = "/mobcannon [setmob <mob>|list|help|reload]";
	static final String SHOT = "spawned PIG #1 at 0.0,64.0,2.0\nvelocity of #1: 0.0,0.0,3.0\n";

	@TempDir
	Path dir;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	/** Has the server do the lines, and gives all that it printed so far, without colour codes. */
	private String run(String... lines) throws Exception {
		if (server == null) {
			server = new Server(new File("target/classes"), dir.toFile(), new PrintStream(printed, true, StandardCharsets.UTF_8));
		}
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// Each section sign and the character after it are removed. The buffer keeps all earlier
		// output, so later asserts either include it or use endsWith.
		return printed.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}

	private String config() throws Exception {
		return Files.readString(dir.resolve("plugins/MobCannon/config.yml"));
	}

	private void writeConfig(String text) throws Exception {
		Files.writeString(dir.resolve("plugins/MobCannon/config.yml"), text);
	}

	private static String to(String who, String... messages) {
		return Arrays.stream(messages).map(message -> "to " + who + ": " + message + "\n").collect(Collectors.joining());
	}

	@Test
	void helpAloneOrAsked() throws Exception {
		String help = to("bob", "/mobcannon setmob [mob]", "Sets the mob that the stick shoots.", "/mobcannon list",
				"Lists all possible mobs.", "/mobcannon help", "Lists all MobCannon commands.");
		assertEquals(help + help, run("join bob", "bob /mobcannon", "bob /mobcannon help"));
	}

	@Test
	void listSendsTheMobs() throws Exception {
		assertEquals(to("bob", "Mobs:", "Chicken", "Cow", "Creeper", "EnderMan", "Pig", "Sheep", "Silverfish", "Skeleton",
				"Slime", "Spider", "Witch", "Wolf", "Zombie"), run("join bob", "bob /mobcannon list"));
	}

	@Test
	void consoleGetsTheUsage() throws Exception {
		assertEquals(to("console", USAGE), run("console /mobcannon"));
	}

	@Test
	void reloadReadsTheConfigAgainOnlyWithItsPermission() throws Exception {
		run("join alice " + SHOOTER + " mobcannon.reload", "join bob", "alice hold stick");
		writeConfig("power: 5\n");
		assertTrue(run("bob /mobcannon reload", "alice /mobcannon reload", "alice click right_click_air").endsWith(
				to("bob", "You do not have permission to reload the config!") + to("alice", "Config reloaded.") + SHOT.replace("3.0", "5.0")));
	}

	@Test
	void shotIntoTheAirExplodesAfterTime() throws Exception {
		assertEquals(SHOT, run("join alice " + SHOOTER, "alice hold stick", "alice click right_click_air", "tick 99"));
		// The explosion and removal appear on the hundredth tick, once the task's due tick is
		// reached. SHOT repeats because the output builds up.
		assertEquals(SHOT + "explosion at 0.0,64.0,2.0 power 0.0\nremoved #1\n", run("tick 1"));
	}

	@Test
	void shotAtABlockStays() throws Exception {
		assertEquals(SHOT, run("join alice " + SHOOTER, "alice hold stick", "alice click right_click_block", "tick 1000"));
	}

	@Test
	void otherClicksWithTheItemAreCancelledAndOtherItemsDoNothing() throws Exception {
		assertEquals("alice's click was cancelled\n", run("join alice " + SHOOTER, "alice hold stick", "alice click left_click_air",
				"alice hold bone", "alice click right_click_air", "alice click left_click_air"));
	}

	/**
	 * Shooting needs mobcannon.pig as well as mobcannon.use, as the last test shows with a shot
	 * refused without it.
	 */
	static final String SHOOTER = "mobcannon.use mobcannon.pig";

	@Test
	void enableWritesTheConfigAndAServerReloadGivesOnlinePlayersPig() throws Exception {
		run("join bob");
		// contains rather than endsWith, since the three defaults may be followed by other keys,
		// such as the joined player's mob.
		assertTrue(config().contains("item: stick\npower: 3\ntime: 5\n"));
		// An empty file loads as an empty map, so the bob: pig that login saved is gone until the
		// reload writes it again.
		writeConfig("");
		run("reload");
		assertTrue(config().contains("bob: pig"));
	}

	@Test
	void setmobSavesAPermittedMobAndRefusesOthers() throws Exception {
		run("join alice mobcannon.use mobcannon.cow", "alice hold stick");
		// setmob cow prints no confirmation here: the buffer holds only the shot, now of a COW.
		assertEquals(SHOT.replace("PIG", "COW"), run("alice /mobcannon setmob cow", "alice click right_click_air"));
		assertTrue(config().contains("alice: cow"));
		// endsWith checks only the last four messages sent by the three setmob commands.
		assertTrue(run("alice /mobcannon setmob creeper", "alice /mobcannon setmob dragon", "alice /mobcannon setmob").endsWith(
				to("alice", "You do not have permission to shoot this mob!", "Mob Doesn't Exist or is not supported!", USAGE, USAGE)));
	}

	@Test
	void loginGivesPig() throws Exception {
		// bob has no permissions, yet login still saves pig for him.
		run("join bob");
		assertTrue(config().contains("bob: pig"));
	}

	@Test
	void shotRefusedWithoutTheMobsPermissionOrForAMobNotAllowed() throws Exception {
		// alice may use and reload but lacks mobcannon.pig. Her two clicks, the first with an
		// empty hand, print exactly these two lines.
		assertEquals(to("alice", "You do not have permission to shoot this mob!", "Use /mobcannon setmob to shoot another mob!"),
				run("join alice mobcannon.use mobcannon.reload", "alice click right_click_air", "alice hold stick", "alice click right_click_air"));
		// This replaces the whole file, so item, power and time fall back to the bundled defaults.
		// Ghast is a known entity type but missing from the list that /mobcannon list sends.
		writeConfig("alice: ghast\n");
		assertTrue(run("alice /mobcannon reload", "alice click right_click_air")
				.endsWith(to("alice", "Config reloaded.") + "log WARNING: Specified Entity Type isnt supported by MobCannon v0.2\n"));
	}
}
