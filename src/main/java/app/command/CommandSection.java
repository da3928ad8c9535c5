/*
 * Value type pairing a section name resource id with its list of commands, with equality, hashing
 * and text built from both fields.
 */
package app.command;

import java.util.List;

public final class CommandSection {
    public final List commands;
    public final int name;

    public CommandSection(int i, List list) {
        this.name = i;
        this.commands = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandSection)) {
            return false;
        }
        CommandSection commandSection = (CommandSection) obj;
        if (this.name != commandSection.name) {
            return false;
        }
        // Lists compare element by element, so equal names and equal command lists make equal
        // sections.
        return this.commands.equals(commandSection.commands);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name plus the list hash; for example, name 2 with an empty list
        // (hash 1) gives 62 + 1 = 63.
        return this.commands.hashCode() + (Integer.hashCode(this.name) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("CommandSection(name=").append(this.name).append(", commands=").append(this.commands).append(")").toString();
    }
}
