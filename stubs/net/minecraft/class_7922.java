// Stand-in for the game's DefaultedRegistry.
package net.minecraft;

import java.util.*;

public interface class_7922<T> {
    Set<Map.Entry<class_5321<T>, T>> method_29722();
    Optional<T> method_17966(class_2960 id);
    class_2960 method_10221(T value);
}
