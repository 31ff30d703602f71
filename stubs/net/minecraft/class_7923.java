// Stand-in for the game's Registries.
package net.minecraft;

import java.util.*;

public class class_7923 {
    private static final Map<class_5321<class_1299<?>>, class_1299<?>> TYPES = new LinkedHashMap<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>() {
        public Set<Map.Entry<class_5321<class_1299<?>>, class_1299<?>>> method_29722() { return TYPES.entrySet(); }
        public Optional<class_1299<?>> method_17966(class_2960 id) { return Optional.ofNullable(TYPES.get(new class_5321<>(id))); }
        public class_2960 method_10221(class_1299<?> type) { return type.id(); }
    };

    static {
        // Only four entity types are registered in this stub, unlike the game's registry, which
        // holds every one.
        for (class_1299<?> type : List.of(new class_1299<>(class_2960.method_12829("zombie"), class_1311.field_6302, 0.6F, 3), new class_1299<>(class_2960.method_12829("cow"), class_1311.field_6294, 0.9F, 0), new class_1299<>(class_2960.method_12829("wolf"), class_1311.field_6294, 0.6F, 4), new class_1299<>(class_2960.method_12829("item"), class_1311.field_17715, 0.25F, 0))) {
            TYPES.put(new class_5321<>(type.id()), type);
        }
    }
}
