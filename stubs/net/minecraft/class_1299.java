// Stand-in for the game's EntityType: spawn group, width and attack damage (0 for none).
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_1311 spawnGroup;
    public final float width;
    public final double attackDamage;

    public class_1299(class_1311 spawnGroup, float width, double attackDamage) { this.spawnGroup = spawnGroup; this.width = width; this.attackDamage = attackDamage; }
    public class_1311 method_5891() { return spawnGroup; }
}
