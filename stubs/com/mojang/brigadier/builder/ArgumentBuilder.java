// Stand-in for brigadier's ArgumentBuilder, which here is also the node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    final ArgumentType<?> type;
    SuggestionProvider<S> suggestions;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    @SuppressWarnings("unchecked")
    T getThis() { return (T) this; }
    public T then(ArgumentBuilder<S, ?> argument) { children.add(argument); return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }

    /** The value of a typed word, or null when it does not fit this node (a literal takes only its own name). */
    public Object parse(String word) throws CommandSyntaxException { return type != null ? type.parse(word) : word.equals(name) ? word : null; }

    public void suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        if (suggestions != null) suggestions.getSuggestions(context, builder);
        else if (type == null && name.startsWith(builder.getRemaining())) builder.suggest(name);
    }
}
