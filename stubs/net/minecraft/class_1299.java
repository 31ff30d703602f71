// Stand-in for the game's EntityType; an attack damage of 0 is none.
package net.minecraft;

public class class_1299<T> {
    private final class_1311 spawnGroup;
    public final float width;
    public final double attackDamage;

    public class_1299(class_1311 spawnGroup, float width, double attackDamage) { this.spawnGroup = spawnGroup; this.width = width; this.attackDamage = attackDamage; }
    public class_1311 method_5891() { return spawnGroup; }
}
