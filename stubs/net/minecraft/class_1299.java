// Stand-in for the game's EntityType.
package net.minecraft;

public record class_1299<T>(class_2960 id, class_1311 method_5891, float width, double attackDamage) {}
