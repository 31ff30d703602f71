// Stand-in for brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import java.util.function.Function;

public record DynamicCommandExceptionType(Function<Object, Message> message) {
    public CommandSyntaxException create(Object value) { return new CommandSyntaxException(message.apply(value)); }
}
