// Stand-in for Brigadier's CommandDispatcher: the command tree, and running one typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    // Runs a line without its "/", or refuses it before anything runs
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        CommandContext<S> context = new CommandContext<>(source);
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> literal = node.children.get(word);
            if (literal != null && literal.type == null && literal.requirement.test(source)) {
                node = literal;
                continue;
            }
            // Only the first argument child is tried and a bad word fails at once, whereas
            // Brigadier tries every child that could parse it.
            node = node.children.values().stream().filter(child -> child.type != null).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + input));
            context.arguments.put(node.name, node.type.parse(word));
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }
}
