// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.*;

public class class_3222 extends class_1657 {
    public class_3222(GameProfile profile) { super(profile); }
}
