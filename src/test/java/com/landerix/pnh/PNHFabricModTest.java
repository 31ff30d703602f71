package com.landerix.pnh;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PNHFabricModTest {
    @TempDir
    File dir;

    @Test
    void entrypointCommandBroadcastsAndGivesGoalsToPresentAndLaterMobs() throws Exception {
        MinecraftServer server = new MinecraftServer(dir);
        class_3222 player = server.player("Cmd", 0);
        class_1308 present = server.mob("minecraft:wolf", 3);
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            server.execute("/PNH minecraft:wolf Cmd hostile", 4);
        } finally {
            System.setOut(console);
        }
        assertTrue(out.toString().contains("PNH: minecraft:wolf is now hostile to Cmd"));
        class_1308 later = server.mob("minecraft:wolf", -3);
        server.tick(1);
        assertSame(player, present.method_5968());
        assertSame(player, later.method_5968());
    }

    @Test
    void commandErrorsAndNonOperators() {
        MinecraftServer server = new MinecraftServer(dir);
        server.player("Err", 0);
        assertEquals("Unknown mob type: minecraft:stone", error(server, "PNH minecraft:stone Err hostile", 4));
        assertTrue(error(server, "PNH minecraft:item Err hostile", 4).startsWith("minecraft:item is not a mob."));
        assertEquals("Behavior must be passive, neutral, or hostile. Got: angry", error(server, "PNH minecraft:cow Err angry", 4));
        assertEquals("No player was found", error(server, "PNH minecraft:cow Nobody hostile", 4));
        assertEquals("Unknown command: PNH", error(server, "PNH minecraft:cow Err hostile", 0));
    }

    private static String error(MinecraftServer server, String line, int permissionLevel) {
        return assertThrows(CommandSyntaxException.class, () -> server.execute(line, permissionLevel)).getMessage();
    }

    @Test
    void suggestsMobTypesAndBehaviors() throws Exception {
        MinecraftServer server = new MinecraftServer(dir);
        class_2168 console = new class_2168(server.method_30002(), 4);
        List<String> mobs = server.dispatcher.getCompletionSuggestions("PNH ", console).list();
        assertTrue(mobs.contains("minecraft:cow") && !mobs.contains("minecraft:item"));
        assertEquals(List.of("passive", "neutral", "hostile"), server.dispatcher.getCompletionSuggestions("PNH minecraft:cow Tab ", console).list());
    }

    @Test
    void passiveBlocksOnlyThatPlayer() throws Exception {
        MinecraftServer server = new MinecraftServer(dir);
        server.player("Calm", 0);
        class_3222 other = server.player("Other", 10);
        class_1308 zombie = server.mob("minecraft:zombie", 2);
        zombie.method_5980(other);
        server.execute("PNH minecraft:zombie Calm passive", 4);
        server.tick(1);
        assertSame(other, zombie.method_5968());
        zombie.method_5980(null);
        // Its own AI picks Calm, the nearest player.
        server.tick(1);
        assertNull(zombie.method_5968());
    }

    @Test
    void neutralIsAngryFor600TicksAfterEachHit() throws Exception {
        MinecraftServer server = new MinecraftServer(dir);
        class_3222 player = server.player("Hitter", 0);
        class_1308 cow = server.mob("minecraft:cow", 5);
        server.execute("PNH minecraft:cow Hitter neutral", 4);
        cow.method_5980(player);
        assertNull(cow.method_5968());
        player.method_7324(cow);
        assertSame(player, cow.method_5968());
        server.tick(300);
        player.method_7324(cow);
        server.tick(599);
        assertFalse(PNHFabricMod.shouldBlockTarget(cow, player));
        server.tick(1);
        assertTrue(PNHFabricMod.shouldBlockTarget(cow, player));
    }

    @Test
    void hostileMobsHitOncePer20TicksWithinReachOf64Blocks() throws Exception {
        MinecraftServer server = new MinecraftServer(dir);
        class_3222 near = server.player("Near", 0), far = server.player("Far", 70), bitten = server.player("Bitten", 200);
        server.mob("minecraft:cow", 1);
        server.mob("minecraft:wolf", 201);
        server.execute("PNH minecraft:cow Near hostile", 4);
        // Installs again on the same cow, which must still get one goal of each.
        server.execute("PNH minecraft:cow Far hostile", 4);
        server.execute("PNH minecraft:wolf Bitten hostile", 4);
        server.tick(20);
        assertEquals(List.of(18F, 20F, 16F), List.of(near.health, far.health, bitten.health));
        server.tick(1);
        assertEquals(List.of(16F, 12F), List.of(near.health, bitten.health));
    }

    @Test
    void savedRulesReachMobsPresentWhenTheWorldStartsAgain(@TempDir File other) throws Exception {
        save(dir, "PNH minecraft:cow Saved hostile");
        save(other, "PNH minecraft:zombie Saved passive");
        // Loading the other world replaces the rules in memory, so the cow's rule can only come from its file.
        new MinecraftServer(other).tick(1);
        MinecraftServer server = new MinecraftServer(dir);
        class_3222 player = server.player("Saved", 0);
        class_1308 cow = server.mob("minecraft:cow", 3);
        server.tick(1);
        assertSame(player, cow.method_5968());
    }

    private static void save(File folder, String command) throws Exception {
        MinecraftServer server = new MinecraftServer(folder);
        server.player("Saved", 0);
        server.execute(command, 4);
        server.method_30002().method_17983().save();
    }
}
