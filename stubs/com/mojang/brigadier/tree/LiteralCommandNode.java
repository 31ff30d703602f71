// Stand-in for brigadier's LiteralCommandNode; the builders are the tree here.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {}
