// Stand-in for the game's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class class_2186 extends StringArgumentType {
    public static class_2186 method_9305() { return new class_2186(); }

    /**
     * Exact names only; the game's also parses selectors.
     */
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        var player = context.getArgument(name, String.class);
        return context.getSource().method_9225().method_18456().stream().filter(candidate -> candidate.toString().equals(player)).findFirst().orElseThrow(() -> new CommandSyntaxException(() -> "No player was found"));
    }
}
