// Stand-in for brigadier's ArgumentType: one word, or null if it does not fit.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
