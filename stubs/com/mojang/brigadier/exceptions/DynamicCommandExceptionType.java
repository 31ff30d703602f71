// Stand-in for brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;
import java.util.function.*;

public record DynamicCommandExceptionType(Function<Object, Message> message) {
    public CommandSyntaxException create(Object value) { return new CommandSyntaxException(message.apply(value)); }
}
