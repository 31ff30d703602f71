// Stand-in for the game's LookControl.
package net.minecraft;

public class class_1333 {
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {}
}
