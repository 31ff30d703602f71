// Stand-in for brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes only a Message; brigadier's also takes an exception type.
     */
    public CommandSyntaxException(com.mojang.brigadier.Message message) { super(message.getString()); }
}
