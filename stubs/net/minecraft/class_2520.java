// Stand-in for the game's NbtElement, saved as a Java object.
package net.minecraft;

public interface class_2520 extends java.io.Serializable {}
