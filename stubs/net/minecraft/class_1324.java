// Stand-in for the game's EntityAttributeInstance.
package net.minecraft;

public record class_1324(double value) {}
