/*
 * Drives the PNH command end to end on a MinecraftServer in a temporary folder: each test gets a
 * fresh server and player P, issues commands through run or error, then ticks the server and
 * checks mob targets, health or PNHFabricMod.shouldBlockTarget.
 */
package com.landerix.pnh;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PNHFabricModTest {
    /**
     * JUnit supplies a new folder per test; savedRulesComeBack repoints it so start opens other
     * save data.
     */
    @TempDir
    File dir;
    MinecraftServer server;
    class_3222 player;

    @BeforeEach
    void start() {
        server = new MinecraftServer(dir);
        player = server.player("P", 0);
    }

    void run(String command) throws CommandSyntaxException { server.execute(command, 4); }

    /**
     * Fails unless the command throws; returns its message for comparison.
     */
    String error(String command, int permissionLevel) {
        return assertThrows(CommandSyntaxException.class, () -> server.execute(command, permissionLevel)).getMessage();
    }

    @Test
    void commandBroadcastsAndGoalsReachEveryMob() throws Exception {
        var present = server.mob("minecraft:wolf", 3);
        var console = System.out;
        var out = new ByteArrayOutputStream();
        // Captures standard output to read the broadcast, restored before asserting.
        System.setOut(new PrintStream(out));
        run("/PNH minecraft:wolf P hostile");
        System.setOut(console);
        assertEquals("PNH: minecraft:wolf is now hostile to P", out.toString().strip());
        // Spawned after the command, so the rule must also reach mobs loading later.
        var later = server.mob("minecraft:wolf", -3);
        server.tick(1);
        assertEquals(List.of(player, player), List.of(present.method_5968(), later.method_5968()));
    }

    @Test
    void commandErrors() {
        assertEquals("Unknown mob type: minecraft:stone", error("PNH minecraft:stone P hostile", 4));
        assertTrue(error("PNH minecraft:item P hostile", 4).startsWith("minecraft:item is not a mob."));
        assertTrue(error("PNH minecraft:cow P angry", 4).endsWith("Got: angry"));
        // Only the throw matters: level 0 must be refused.
        error("PNH minecraft:cow P hostile", 0);
    }

    @Test
    void suggestions() throws Exception {
        var console = new class_2168(server.method_30002(), 4);
        // The trailing space leaves an empty word, which every mob id matches.
        var mobs = server.dispatcher.getCompletionSuggestions("PNH ", console).list();
        assertTrue(mobs.contains("minecraft:zombie") && !mobs.contains("minecraft:item"));
        assertEquals(List.of("passive", "neutral", "hostile"), server.dispatcher.getCompletionSuggestions("PNH minecraft:cow P ", console).list());
    }

    @Test
    void passiveBlocksOnlyThatPlayer() throws Exception {
        var zombie = server.mob("minecraft:zombie", 2);
        run("PNH minecraft:zombie P passive");
        server.tick(1);
        // Under the passive rule the zombie ends the tick with no target.
        assertNull(zombie.method_5968());
        zombie.method_5980(server.player("O", 10));
        server.tick(1);
        assertNotNull(zombie.method_5968());
    }

    @Test
    void neutralIsAngryFor600TicksAfterEachHit() throws Exception {
        var cow = server.mob("minecraft:cow", 5);
        run("PNH minecraft:cow P neutral");
        cow.method_5980(player);
        assertNull(cow.method_5968());
        player.method_7324(cow);
        assertSame(player, cow.method_5968());
        server.tick(300);
        // This hit at tick 300 restarts the window: 599 ticks later P is still allowed, and
        // blocking returns at 600, so at tick 900, not 600.
        player.method_7324(cow);
        server.tick(599);
        assertFalse(PNHFabricMod.shouldBlockTarget(cow, player));
        server.tick(1);
        assertTrue(PNHFabricMod.shouldBlockTarget(cow, player));
    }

    @Test
    void hostileHitsOncePer20Ticks() throws Exception {
        var bitten = server.player("B", 200);
        server.mob("minecraft:cow", 1);
        server.mob("minecraft:wolf", 201);
        run("PNH minecraft:cow P hostile");
        run("PNH minecraft:wolf B hostile");
        // Installs again: still one goal of each.
        run("PNH minecraft:cow B passive");
        // Health starts at 20, so in 21 ticks P lost 4 and B 8.
        server.tick(21);
        assertEquals(List.of(16F, 12F), List.of(player.health, bitten.health));
    }

    @Test
    void savedRulesComeBack() throws Exception {
        run("PNH minecraft:cow P hostile");
        server.method_30002().method_17983().save();
        dir = new File(dir, "new");
        start();
        var cow = server.mob("minecraft:cow", 3);
        server.tick(1);
        assertNull(cow.method_5968());
        // Back in the first folder the saved rule loads again; the new P is the target.
        dir = dir.getParentFile();
        start();
        cow = server.mob("minecraft:cow", 3);
        server.tick(1);
        assertSame(player, cow.method_5968());
    }
}
