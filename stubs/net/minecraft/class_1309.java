// Stand-in for the game's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * Empty body here, unlike the game's method.
     */
    public void method_6104(class_1268 hand) {}
    public class_1324 method_5996(class_1320 attribute) { return type.attackDamage() > 0 ? new class_1324(type.attackDamage()) : null; }
}
