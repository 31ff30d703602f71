/*
 * Cancels class_1308.method_5980 before its body runs when the new target is a class_3222 that
 * PNHFabricMod.shouldBlockTarget rejects for this mob.
 */
package com.landerix.pnh.mixin;

import com.landerix.pnh.PNHFabricMod;
import net.minecraft.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

@Mixin(class_1308.class)
public abstract class MobEntityMixin {
    /**
     * Without cancellable = true, Mixin throws on ci.cancel().
     */
    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void pnh$blockTarget(class_1309 target, CallbackInfo ci) {
        if (target instanceof class_3222 player && PNHFabricMod.shouldBlockTarget((class_1308) (Object) this, player)) {
            ci.cancel();
        }
    }
}
