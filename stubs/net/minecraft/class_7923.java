// Stand-in for the game's Registries: the entity types known here; an unknown id gives null.
package net.minecraft;

import java.util.*;
import java.util.stream.Collectors;

public class class_7923 {
    private static final Map<class_2960, class_1299<?>> TYPES = new LinkedHashMap<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>() {
        public Set<Map.Entry<class_5321<class_1299<?>>, class_1299<?>>> method_29722() { return TYPES.keySet().stream().map(id -> Map.<class_5321<class_1299<?>>, class_1299<?>>entry(new class_5321<>(id), TYPES.get(id))).collect(Collectors.toSet()); }
        public class_1299<?> method_10223(class_2960 id) { return TYPES.get(id); }
        public class_2960 method_10221(class_1299<?> type) { return TYPES.keySet().stream().filter(id -> TYPES.get(id) == type).findFirst().get(); }
    };

    static {
        TYPES.put(class_2960.method_12829("zombie"), new class_1299<>(class_1311.field_6302, 0.6F, 3));
        TYPES.put(class_2960.method_12829("cow"), new class_1299<>(class_1311.field_6294, 0.9F, 0));
        TYPES.put(class_2960.method_12829("wolf"), new class_1299<>(class_1311.field_6294, 0.6F, 4));
        TYPES.put(class_2960.method_12829("item"), new class_1299<>(class_1311.field_17715, 0.25F, 0));
    }
}
