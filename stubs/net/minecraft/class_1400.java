// Stand-in for the game's MobVisibilityCache: all is in sight.
package net.minecraft;

public class class_1400 {
    public boolean method_6369(class_1297 entity) { return true; }
}
