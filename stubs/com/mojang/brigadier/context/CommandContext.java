// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    public final Map<String, Object> arguments = new HashMap<>();
    private final S source;

    public CommandContext(S source) { this.source = source; }
    public S getSource() { return source; }
    public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
