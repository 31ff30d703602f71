// Stand-in for the game's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 extends HashMap<String, Object> implements class_2520 {
    /**
     * Ignores type; the game's gives an empty list on mismatch.
     */
    public class_2499 method_10554(String key, int type) { return (class_2499) getOrDefault(key, new class_2499()); }
    public String method_10558(String key) { return (String) getOrDefault(key, ""); }
    public boolean method_25928(String key) { return get(key) instanceof UUID; }
    public UUID method_25926(String key) { return (UUID) get(key); }
    public void method_10582(String key, String value) { put(key, value); }
    public void method_25927(String key, UUID value) { put(key, value); }
    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) put(key, element); }
}
