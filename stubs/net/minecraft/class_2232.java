// Stand-in for the game's IdentifierArgumentType.
package net.minecraft;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;

public class class_2232 implements ArgumentType<class_2960> {
    public static class_2232 method_9441() { return new class_2232(); }
    public static class_2960 method_9443(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2960.class); }
    /**
     * Bad text gives null here; the game's throws.
     */
    public class_2960 parse(String word) { return class_2960.method_12829(word); }
}
