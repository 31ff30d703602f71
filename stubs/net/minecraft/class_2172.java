// Stand-in for the game's CommandSource: suggests the ids that start with the typed text, with or without namespace.
package net.minecraft;

import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.*;
import java.util.stream.*;

public interface class_2172 {
    static CompletableFuture<Suggestions> method_9257(Stream<class_2960> ids, SuggestionsBuilder builder) {
        ids.filter(id -> id.toString().startsWith(builder.getRemaining()) || id.path().startsWith(builder.getRemaining())).forEach(id -> builder.suggest(id.toString()));
        return builder.buildFuture();
    }
}
