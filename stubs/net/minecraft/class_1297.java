// Stand-in for the game's Entity, on a level that here is one line.
package net.minecraft;

import java.util.*;

public class class_1297 {
    public class_1299<?> type;
    public class_3218 world;
    public UUID uuid = UUID.randomUUID();
    public double x;
    public float health = 20;

    public class_1299<?> method_5864() { return type; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public double method_5858(class_1297 other) { return (x - other.x) * (x - other.x); }
    public boolean method_5805() { return health > 0; }
    public boolean method_5643(class_1282 source, float amount) { health = Math.max(0, health - amount); return true; }
    public float method_17681() { return type.width(); }
    public class_8109 method_48923() { return new class_8109(); }
    /**
     * Only the type id; the game's adds name, world and position.
     */
    public String toString() { return type.id().toString(); }
}
