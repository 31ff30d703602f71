// Stand-in for the game's MutableText: plain text only.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    public class_5250(String text) { this.text = text; }
    public String getString() { return text; }
}
