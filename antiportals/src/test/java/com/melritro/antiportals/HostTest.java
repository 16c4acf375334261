/*
 * Runs the mod in a separate Java process for each call to start, writes text actions to its
 * standard input and checks the lines it prints back. Each test gets its own temporary folder as
 * that process's working directory, so any config file lives only for that test. start returns the
 * whole output, log lines included. act drops the "[main]" log lines, leaving the action results
 * in the order the actions were sent. Tests that check what persists run the process twice in the
 * same folder.
 */
package com.melritro.antiportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the host stand-in with the mod as Forge would, in a folder holding the config file, and
 * reads what each action came to. A config gives only the entries it changes; the rest keep their
 * defaults.
 */
class HostTest {
    /**
     * Turns the Nether features on and Ender Eye throws off; the screen test shows both rows as
     * true.
     */
    private static final String BLOCK_PORTALS = """
            [nether]
            enabled = true
            [end]
            disable_ender_eye = true
            """;

    /**
     * JUnit gives each test a new folder, so no config file carries over from one test to another.
     */
    @TempDir
    Path dir;

    /** The host's output: its log lines and one line an action. */
    private List<String> start(String config, String... actions) throws Exception {
        // Resolved against the folder that is also the process's working directory, so it names
        // the file the process reads and writes.
        Path file = dir.resolve("config/antiportals-common.toml");
        // A null config writes nothing, so the process finds either no file, and writes its
        // defaults, or what an earlier run in the same test left.
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config);
        }
        // Uses the tests' own Java binary and class path, so the child loads the mod and
        // stubs.host.Launch from the same build; merged stderr puts any stack trace into the
        // output.
        Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "stubs.host.Launch")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing the stream ends the child's input, so it can finish after the last action; the
        // actions carry no trailing newline.
        try (OutputStream in = host.getOutputStream()) {
            in.write(String.join("\n", actions).getBytes(StandardCharsets.UTF_8));
        }
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        List<String> output = new String(host.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        // A nonzero exit fails the test with the whole output as its message.
        assertEquals(0, host.waitFor(), String.join("\n", output));
        return output;
    }

    private List<String> act(String config, String... actions) throws Exception {
        // Only log lines start with "[main]"; screen rows, indented two spaces, are kept.
        return start(config, actions).stream().filter(line -> !line.startsWith("[main]")).toList();
    }

    @Test
    void startLogsThePlatformAndEnvironment() throws Exception {
        // Uses start, not act, because the line checked is itself a "[main]" log line.
        assertTrue(start(null).contains("[main] INFO antiportals - Loading antiportals on Forge in a development environment"));
    }

    @Test
    void configFileIsWrittenWithDefaultsAndEditedValuesAreInForce() throws Exception {
        // No config and no actions: starting alone writes the file with defaults and comments.
        start(null);
        Path file = dir.resolve("config/antiportals-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("#Disable teleportation to the following dimensions"), written);
        assertTrue(written.contains("disabled_dimensions = []"), written);

        // Edits the written file in place; act with a null config leaves it alone, so the next run
        // loads mymod:mining as disabled.
        Files.writeString(file, written.replace("disabled_dimensions = []", "disabled_dimensions = [\"mymod:mining\"]"));
        assertEquals(List.of("travel: cancelled"), act(null, "travel mymod:mining"));
    }

    @Test
    void netherPortalSpawnIsCancelledOnlyWhileTheNetherFeatureIsOn() throws Exception {
        // With no config the Nether feature is off and the spawn goes ahead.
        assertEquals(List.of("portal-spawn: allowed"), act(null, "portal-spawn"));
        assertEquals(List.of("portal-spawn: cancelled"), act(BLOCK_PORTALS, "portal-spawn"));
    }

    /** The action into mymod:mining, which the config disables, then into the Nether, which it does not. */
    private void assertStoppedOnlyFromMining(String action, String stopped, String passed) throws Exception {
        // Both actions run in one process against one config, so the stopped result comes first
        // and the passed one second.
        assertEquals(List.of(action + ": " + stopped, action + ": " + passed), act("""
                [general]
                disabled_dimensions = ["mymod:mining"]
                """, action + " mymod:mining", action + " minecraft:the_nether"));
    }

    @Test
    void travelToADisabledDimensionIsCancelled() throws Exception {
        assertStoppedOnlyFromMining("travel", "cancelled", "allowed");
    }

    @Test
    void portalIntoADisabledDimensionIsRefused() throws Exception {
        assertStoppedOnlyFromMining("portal", "false", "true");
    }

    @Test
    void teleportIntoADisabledDimensionStays() throws Exception {
        assertStoppedOnlyFromMining("teleport", "stayed", "arrived");
    }

    @Test
    void changeOfDimensionIntoADisabledDimensionStays() throws Exception {
        assertStoppedOnlyFromMining("change-dimension", "stayed", "arrived");
    }

    @Test
    void enderEyeOnAFrameIsRefusedWhileEndPortalCreationIsDisabled() throws Exception {
        // With no config an eye on a frame gives PASS; setting end.create_portal to false gives
        // SUCCESS.
        assertEquals(List.of("eye-frame: PASS"), act(null, "eye-frame"));
        assertEquals(List.of("eye-frame: SUCCESS"), act("[end]\ncreate_portal = false\n", "eye-frame"));
    }

    @Test
    void enderEyeThrowIsRefusedWhileDisabled() throws Exception {
        assertEquals(List.of("eye-throw: SUCCESS"), act(null, "eye-throw"));
        assertEquals(List.of("eye-throw: PASS"), act(BLOCK_PORTALS, "eye-throw"));
    }

    @Test
    void blockListWinsOverTheDimensionFlags() throws Exception {
        // end.enabled is false, yet the End is still stopped because disabled_dimensions lists it.
        assertEquals(List.of("travel: cancelled", "teleport: stayed"), act("""
                [end]
                enabled = false
                [general]
                disabled_dimensions = ["minecraft:the_end"]
                """, "travel minecraft:the_end", "teleport minecraft:the_end"));
    }

    @Test
    void teleportFlagCountsOnlyWhileItsDimensionIsEnabledAndOtherDimensionsPass() throws Exception {
        // Nether features are off by default (the reopened screen in the toggle test shows false),
        // so nether.teleport stops nothing; End features default on, so end.teleport stops both
        // travel and the portal; the Overworld has no flag and passes.
        assertEquals(List.of("travel: allowed", "travel: cancelled", "portal: false", "travel: allowed"), act("""
                [nether]
                teleport = true
                [end]
                teleport = true
                """, "travel minecraft:the_nether", "travel minecraft:the_end", "portal minecraft:the_end",
                "travel minecraft:overworld"));
    }

    @Test
    void operatorsBypassOnlyWhileTheBypassIsOnAndNeverWithoutAPlayer() throws Exception {
        // "op" acts as an operator and "none" uses the eye with no player; change-dimension
        // carries no op and stays in both runs.
        String[] actions = {"travel op minecraft:the_end", "portal op minecraft:the_end", "teleport op minecraft:the_end",
                "eye-frame op", "eye-throw op", "eye-frame none", "change-dimension minecraft:the_end"};
        String config = """
                [end]
                disable_ender_eye = true
                [general]
                disabled_dimensions = ["minecraft:the_end"]
                """;
        // The bypass is on by default, so every op action passes, while the eye with no player
        // still gets PASS.
        assertEquals(List.of("travel: allowed", "portal: true", "teleport: arrived", "eye-frame: SUCCESS",
                "eye-throw: SUCCESS", "eye-frame: PASS", "change-dimension: stayed"), act(config, actions));
        // Appended after the [general] header, should_op_bypass falls in that table; set to false,
        // it makes op actions stopped like anyone else's.
        assertEquals(List.of("travel: cancelled", "portal: false", "teleport: stayed", "eye-frame: PASS",
                "eye-throw: PASS", "eye-frame: PASS", "change-dimension: stayed"),
                act(config + "should_op_bypass = false\n", actions));
    }

    @Test
    void portalWithNoDestinationGoesAhead() throws Exception {
        // A portal with no destination goes through even with all three vanilla dimensions
        // disabled.
        assertEquals(List.of("portal: true"), act("""
                [general]
                disabled_dimensions = ["minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"]
                """, "portal none"));
    }

    @Test
    void configScreenShowsEachRowWithItsTranslatedLabelAndValue() throws Exception {
        // Rows come in order: title, then each header and its row, with a row's translated labels
        // and values joined by " | ".
        assertEquals(List.of("config: Anti Portals",
                "  == Nether ==",
                "  Nether features: true | Block Nether teleport: false | Block Nether portals: true",
                "  == End ==",
                "  End features: true | Block End teleport: false | Block End portal: true | Block Ender Eye throws: true",
                "  == General ==",
                "  OPs bypass: true",
                "  == Disabled dimensions ==",
                "  Disabled dimensions: mymod:mining, othermod:void",
                "close: back to the mod list"), act(BLOCK_PORTALS + """
                [general]
                disabled_dimensions = ["mymod:mining", "othermod:void"]
                """, "config", "close"));
    }

    @Test
    void neoForgeFactoryOpensTheConfigurationScreenForTheMod() throws Exception {
        assertEquals(List.of("neoforge-config: ConfigurationScreen of antiportals"), act(null, "neoforge-config"));
    }

    @Test
    void toggleChangesOnlyItsOwnOptionAndReachesTheFileOnClose() throws Exception {
        // Only the toggle lines are kept; each gives the option's label and its new value.
        assertEquals(List.of("toggle: End features: false", "toggle: Block Nether teleport: true"),
                act(null, "config", "toggle end.enabled", "toggle nether.teleport", "close")
                        .stream().filter(line -> line.startsWith("toggle")).toList());
        // A second process in the same folder reads the file saved on close, so the toggles
        // persisted.
        List<String> reopened = act(null, "config");
        // Index 2 is the Nether row and index 4 the End row, after the title and each section
        // header.
        assertEquals("  Nether features: false | Block Nether teleport: true | Block Nether portals: true", reopened.get(2));
        assertEquals("  End features: false | Block End teleport: false | Block End portal: true | Block Ender Eye throws: false",
                reopened.get(4));
    }

    @Test
    void typedDimensionsAreSplitTrimmedAndDedupedAndInForceBeforeClose() throws Exception {
        // "a:b , ,a:b,c:d" is split on commas, trimmed, and loses its blank and repeated entries,
        // and travel c:d is already cancelled before close. The second screen reads "a:b, c:d"
        // back after close, and an empty "type" clears the list, so travel a:b passes.
        assertEquals(List.of("  Disabled dimensions: ", "travel: cancelled", "  Disabled dimensions: a:b, c:d", "travel: allowed"),
                act(null, "config", "type a:b , ,a:b,c:d", "travel c:d", "close", "config", "type", "travel a:b", "close")
                        .stream().filter(line -> line.startsWith("travel") || line.startsWith("  Disabled dimensions")).toList());
        // The second close saved the cleared list.
        assertTrue(Files.readString(dir.resolve("config/antiportals-common.toml")).contains("disabled_dimensions = []"));
    }
}
