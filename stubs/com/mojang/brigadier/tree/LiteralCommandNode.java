// Stand-in for brigadier's LiteralCommandNode; the builders here are the tree.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {}
