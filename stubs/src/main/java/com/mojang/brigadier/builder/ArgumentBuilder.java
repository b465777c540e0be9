// Stand-in for Brigadier's literal and argument builders: a node of the command tree.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class ArgumentBuilder<S> {
    public final String name;
    /** Null for a literal. */
    public final IntegerArgumentType type;
    public Command<S> command;
    public Predicate<S> requirement = source -> true;
    public final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();

    public ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    // A child of the same name merges into the one there: its command replaces the earlier one
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        ArgumentBuilder<S> existing = children.putIfAbsent(child.name, child);
        if (existing != null) {
            if (child.command != null) existing.command = child.command;
            child.children.values().forEach(existing::then);
        }
        return this;
    }

    // A source that fails the requirement does not see this node
    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
