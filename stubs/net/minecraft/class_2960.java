// Stand-in for the game's Identifier.
package net.minecraft;

public record class_2960(String id) {
    public static class_2960 method_12829(String id) { return id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+") ? new class_2960(id.contains(":") ? id : "minecraft:" + id) : null; }
    public String toString() { return id; }
}
