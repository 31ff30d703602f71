/*
 * Before class_1657.method_7324 runs its own body, passes the acting class_3222 and its class_1308
 * target to PNHFabricMod.onPlayerAttackedMob; other callers and targets are left alone, and the
 * call itself is never cancelled.
 */
package com.landerix.pnh.mixin;

import com.landerix.pnh.PNHFabricMod;
import net.minecraft.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    @Inject(method = "method_7324", at = @At("HEAD"))
    private void pnh$onAttack(class_1297 target, CallbackInfo ci) {
        if ((Object) this instanceof class_3222 player && target instanceof class_1308 mob) {
            PNHFabricMod.onPlayerAttackedMob(player, mob);
        }
    }
}
