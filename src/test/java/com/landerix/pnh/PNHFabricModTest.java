package com.landerix.pnh;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PNHFabricModTest {
    @TempDir
    File dir;
    MinecraftServer server;

    @BeforeEach
    void start() { server = new MinecraftServer(dir); }

    @Test
    void commandBroadcastsAndGoalsReachPresentAndLaterMobs() throws Exception {
        class_3222 player = server.player("Cmd", 0);
        class_1308 present = server.mob("minecraft:wolf", 3);
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        server.execute("/PNH minecraft:wolf Cmd hostile", 4);
        System.setOut(console);
        assertEquals("PNH: minecraft:wolf is now hostile to Cmd", out.toString().strip());
        class_1308 later = server.mob("minecraft:wolf", -3);
        server.tick(1);
        assertEquals(List.of(player, player), List.of(present.method_5968(), later.method_5968()));
    }

    @Test
    void commandErrors() {
        server.player("Err", 0);
        assertEquals("Unknown mob type: minecraft:stone", error("PNH minecraft:stone Err hostile", 4));
        assertTrue(error("PNH minecraft:item Err hostile", 4).startsWith("minecraft:item is not a mob."));
        assertEquals("Behavior must be passive, neutral, or hostile. Got: angry", error("PNH minecraft:cow Err angry", 4));
        assertEquals("No player was found", error("PNH minecraft:cow Nobody hostile", 4));
        assertEquals("Unknown command: PNH", error("PNH minecraft:cow Err hostile", 0));
    }

    String error(String line, int permissionLevel) {
        return assertThrows(CommandSyntaxException.class, () -> server.execute(line, permissionLevel)).getMessage();
    }

    @Test
    void suggestions() throws Exception {
        class_2168 console = new class_2168(server.method_30002(), 4);
        List<String> mobs = server.dispatcher.getCompletionSuggestions("PNH ", console).list();
        assertTrue(mobs.contains("minecraft:cow") && !mobs.contains("minecraft:item"));
        assertEquals(List.of("passive", "neutral", "hostile"), server.dispatcher.getCompletionSuggestions("PNH minecraft:cow Tab ", console).list());
    }

    @Test
    void passiveBlocksOnlyThatPlayer() throws Exception {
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
    void hostileHitsOncePer20Ticks() throws Exception {
        class_3222 near = server.player("Near", 0), bitten = server.player("Bitten", 200);
        server.mob("minecraft:cow", 1);
        server.mob("minecraft:wolf", 201);
        server.execute("PNH minecraft:cow Near hostile", 4);
        // Installs again on the cow, which must keep one goal of each kind.
        server.execute("PNH minecraft:cow Bitten passive", 4);
        server.execute("PNH minecraft:wolf Bitten hostile", 4);
        server.tick(20);
        assertEquals(List.of(18F, 16F), List.of(near.health, bitten.health));
        server.tick(1);
        assertEquals(List.of(16F, 12F), List.of(near.health, bitten.health));
    }

    @Test
    void savedRulesReachMobsPresentAtStart(@TempDir File other) throws Exception {
        save(dir, "PNH minecraft:cow Saved hostile");
        save(other, "PNH minecraft:zombie Saved passive");
        // Loading the other world replaces the rules in memory: the cow's can only come from its file.
        new MinecraftServer(other).tick(1);
        start();
        class_3222 player = server.player("Saved", 0);
        class_1308 cow = server.mob("minecraft:cow", 3);
        server.tick(1);
        assertSame(player, cow.method_5968());
    }

    void save(File folder, String command) throws Exception {
        MinecraftServer server = new MinecraftServer(folder);
        server.player("Saved", 0);
        server.execute(command, 4);
        server.method_30002().method_17983().save();
    }
}
