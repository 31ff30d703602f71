// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public record SuggestionsBuilder(String getRemaining, List<String> texts) {
    /**
     * Unlike brigadier, keeps text equal to getRemaining.
     */
    public SuggestionsBuilder suggest(String text) { texts.add(text); return this; }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(texts)); }
}
