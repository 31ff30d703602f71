// Stand-in for the game's CommandSource.
package net.minecraft;

import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.*;
import java.util.stream.*;

public interface class_2172 {
    static CompletableFuture<Suggestions> method_9257(Stream<class_2960> ids, SuggestionsBuilder builder) {
        // Full-id prefix only; the game's also matches paths.
        ids.filter(id -> id.toString().startsWith(builder.getRemaining())).forEach(id -> builder.suggest(id.toString()));
        return builder.buildFuture();
    }
}
