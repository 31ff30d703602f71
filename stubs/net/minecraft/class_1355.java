// Stand-in for the game's GoalSelector.
package net.minecraft;

import java.util.*;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(Map.entry(priority, goal)); goals.sort(Map.Entry.comparingByKey()); }

    /**
     * Every passing goal runs; the game's keeps goals sharing controls apart.
     */
    public void tick() {
        for (Map.Entry<Integer, class_1352> entry : goals) {
            class_1352 goal = entry.getValue();
            if (running.contains(goal) ? goal.method_6266() : goal.method_6264()) {
                running.add(goal);
                goal.method_6268();
            } else if (running.remove(goal)) {
                goal.method_6270();
            }
        }
    }
}
