// Stand-in for the game's Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_12829(String id) {
        String[] parts = id.split(":", 2);
        return !id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+") ? null : parts.length == 1 ? new class_2960("minecraft", id) : new class_2960(parts[0], parts[1]);
    }

    public String toString() { return namespace + ":" + path; }
}
