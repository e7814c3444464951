// Stand-in for brigadier's CommandDispatcher: registered command trees, and running a command line along them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /** Follows the words down the tree, each to the first node that takes it, and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = null;
            // The first match in registration order wins; brigadier prefers a matching literal
            // over arguments and checks requirements.
            for (ArgumentBuilder<S, ?> candidate : nodes) {
                try {
                    arguments.put(candidate.getName(), candidate.parse(word));
                    node = candidate;
                    break;
                } catch (CommandSyntaxException e) {
                    // not this node; try the next
                }
            }
            if (node == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            nodes = node.getArguments();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
