// Stand-in for the game's ServerWorld.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.*;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server, class_26 persistentStateManager) { this.server = server; this.persistentStateManager = persistentStateManager; }
    public MinecraftServer method_8503() { return server; }
    public Iterable<class_1297> method_27909() { return entities; }
    public List<class_3222> method_18456() { return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList(); }
    public class_26 method_17983() { return persistentStateManager; }

    /**
     * The game has no such method: this sets type, world and x, then fires ENTITY_LOAD itself.
     */
    public <T extends class_1297> T spawn(T entity, class_1299<?> type, double x) {
        entity.type = type;
        entity.world = this;
        entity.x = x;
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return entity;
    }
}
