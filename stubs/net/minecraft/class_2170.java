// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return new LiteralArgumentBuilder<>(literal); }
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }

    /**
     * Only DEDICATED here; the game also has ALL and INTEGRATED.
     */
    public enum class_5364 { DEDICATED }
}
