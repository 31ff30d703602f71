// Stand-in for the game's EntityNavigation: a step a call, up to a block short.
package net.minecraft;

public record class_1408(class_1308 mob) {
    public boolean method_6335(class_1297 entity, double speed) {
        double step = Math.max(0, Math.min(speed / 4, Math.abs(entity.x - mob.x) - 1));
        mob.x += Math.signum(entity.x - mob.x) * step;
        return step > 0;
    }
}
