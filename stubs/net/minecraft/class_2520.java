// Stand-in for the game's NbtElement, saved by Java serialization.
package net.minecraft;

public interface class_2520 extends java.io.Serializable {}
