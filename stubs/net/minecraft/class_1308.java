// Stand-in for the game's MobEntity.
package net.minecraft;

import java.util.*;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    public void method_5980(class_1309 target) { this.target = target; }
    public class_1309 method_5968() { return target; }
    public class_1333 method_5988() { return new class_1333(); }
    public class_1408 method_5942() { return navigation; }
    public class_1400 method_5985() { return new class_1400(); }
    /**
     * Only deals the class_5134.field_23721 value; the game's also adds enchantment and knockback
     * bonuses.
     */
    public boolean method_6121(class_1297 target) { return target.method_5643(method_48923().method_48812(this), (float) method_5996(class_5134.field_23721).value()); }

    public void tick() {
        // A monster's own targeting, which a passive rule blocks.
        if (type.method_5891() == class_1311.field_6302 && target == null) {
            world.method_18456().stream().filter(player -> method_5858(player) < 256).min(Comparator.comparingDouble(this::method_5858)).ifPresent(this::method_5980);
        }
        field_6201.tick();
    }
}
