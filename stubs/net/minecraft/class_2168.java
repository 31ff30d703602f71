// Stand-in for the game's ServerCommandSource.
package net.minecraft;

public class class_2168 {
    private final class_3218 world;
    private final int level;

    public class_2168(class_3218 world, int level) { this.world = world; this.level = level; }
    public boolean method_9259(int level) { return this.level >= level; }
    public class_3218 method_9225() { return world; }
}
