// Stand-in for the game's dedicated server, and the start.
package net.minecraft.server;

import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.*;

public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 overworld;

    public MinecraftServer(File folder) {
        overworld = new class_3218(this, new class_26(new File(folder, "data"), new HashMap<>()));
        // Registry access is passed as null here, while Fabric passes a real one.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);
    }

    /**
     * Only the overworld is listed, while the game's server also holds the Nether and End.
     */
    public Iterable<class_3218> method_3738() { return List.of(overworld); }
    public class_3218 method_30002() { return overworld; }
    /**
     * Returns a new player manager per call, while the game's server keeps one.
     */
    public class_3324 method_3760() { return new class_3324(); }
    public class_3222 player(String name, double x) { return overworld.spawn(new class_3222(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name)), null, x); }
    public class_1308 mob(String id, double x) { return overworld.spawn(new class_1308(), class_7923.field_41177.method_17966(class_2960.method_12829(id)).get(), x); }
    public int execute(String line, int permissionLevel) throws CommandSyntaxException { return dispatcher.execute(line.replaceFirst("^/", ""), new class_2168(overworld, permissionLevel)); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
            overworld.method_27909().forEach(entity -> { if (entity instanceof class_1308 mob) mob.tick(); });
        }
    }

    public static void main(String[] args) throws IOException {
        var server = new MinecraftServer(new File(args.length > 0 ? args[0] : "world"));
        server.player("Alex", 0);
        server.player("Steve", 20);
        server.mob("minecraft:cow", -3);
        server.mob("minecraft:wolf", 3);
        server.mob("minecraft:zombie", 17);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            var line = in.nextLine().strip();
            try {
                if (!line.isEmpty()) server.execute(line, 4);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            server.tick(20);
            server.overworld.method_27909().forEach(entity -> System.out.println(entity + (entity instanceof class_1308 mob ? " targets " + mob.method_5968() : " health " + entity.health)));
        }
        server.overworld.method_17983().save();
    }
}
