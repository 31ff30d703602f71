// Stand-in for brigadier's CommandDispatcher: a line is read word by word through the nodes that its source may use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { root.then(command); return new LiteralCommandNode<>(); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ");
        Command<S> command = walk(words, words.length, context).command;
        if (command == null) throw new CommandSyntaxException(() -> "Incomplete command");
        return command.run(context);
    }

    /** Suggestions for the last word, which is still being typed. */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        for (ArgumentBuilder<S, ?> child : walk(words, words.length - 1, context).children) {
            if (child.requirement.test(source)) child.suggest(context, builder);
        }
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S, ?> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < count; i++) {
            ArgumentBuilder<S, ?> parent = node;
            for (ArgumentBuilder<S, ?> child : parent.children) {
                Object value = child.requirement.test(context.getSource()) ? child.parse(words[i]) : null;
                if (value != null) {
                    context.arguments.put(child.name, value);
                    node = child;
                }
            }
            String word = words[i];
            if (node == parent) throw new CommandSyntaxException(() -> (parent == root ? "Unknown command: " : "Incorrect argument: ") + word);
        }
        return node;
    }
}
