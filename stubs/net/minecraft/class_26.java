// Stand-in for the game's PersistentStateManager: a state marked dirty is saved in <world>/data/<name>.dat.
package net.minecraft;

import java.io.*;
import java.util.*;
import java.util.function.*;

public record class_26(File directory, Map<String, class_18> states) {
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) states.computeIfAbsent(id, name -> {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(directory, name + ".dat")))) {
                return readFunction.apply((class_2487) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                // No readable file: a new state.
                return supplier.get();
            }
        });
    }

    /**
     * Does not clear dirty, so each later save rewrites the state; the game's clears it once
     * saved.
     */
    public void save() throws IOException {
        directory.mkdirs();
        for (String name : states.keySet()) {
            if (!states.get(name).dirty) continue;
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(directory, name + ".dat")))) {
                out.writeObject(states.get(name).method_75(new class_2487()));
            }
        }
    }
}
