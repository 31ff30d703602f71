// Stand-in for the game's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.*;

public class class_1657 extends class_1309 {
    private final GameProfile profile;

    public class_1657(GameProfile profile) { this.profile = profile; uuid = profile.getId(); }
    public GameProfile method_7334() { return profile; }
    /**
     * Always deals 1; the game's computes damage.
     */
    public void method_7324(class_1297 target) { target.method_5643(new class_1282(this), 1); }
    public String toString() { return profile.getName(); }
}
