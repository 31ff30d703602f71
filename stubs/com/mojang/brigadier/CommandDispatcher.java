// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { root.then(command); return new LiteralCommandNode<>(); }

    public int execute(String input, S source) throws CommandSyntaxException {
        var context = new CommandContext<S>(source, new HashMap<>());
        var command = walk(input.split(" "), context).command;
        if (command == null) throw new CommandSyntaxException(() -> "Incomplete command");
        return command.run(context);
    }

    /**
     * Takes raw input and a source and returns Suggestions at once; brigadier's takes
     * ParseResults, returns a future, and also offers matching literals.
     */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        var context = new CommandContext<S>(source, new HashMap<>());
        var words = input.split(" ", -1);
        var builder = new SuggestionsBuilder(words[words.length - 1], new ArrayList<>());
        for (ArgumentBuilder<S, ?> child : walk(Arrays.copyOf(words, words.length - 1), context).children) {
            if (child.suggestions != null) child.suggestions.getSuggestions(context, builder);
        }
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S, ?> walk(String[] words, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            var parent = node;
            for (ArgumentBuilder<S, ?> child : parent.children) {
                var value = child.type.parse(word);
                if (value != null && child.requirement.test(context.getSource())) context.arguments().put((node = child).name, value);
            }
            if (node == parent) throw new CommandSyntaxException(() -> "Unknown or incorrect argument: " + word);
        }
        return node;
    }
}
