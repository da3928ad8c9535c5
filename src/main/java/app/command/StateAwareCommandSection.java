/*
 * Value type pairing a section name resource id with an ArrayList of commands, with equality,
 * hashing and text built from both fields.
 */
package app.command;

import java.util.ArrayList;

public final class StateAwareCommandSection {
    /**
     * The list is stored as given, so later changes to it by the caller also change this section's
     * equality and hash.
     */
    public final ArrayList commands;
    public final int name;

    public StateAwareCommandSection(int i, ArrayList arrayList) {
        this.name = i;
        this.commands = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateAwareCommandSection)) {
            return false;
        }
        StateAwareCommandSection stateAwareCommandSection = (StateAwareCommandSection) obj;
        if (this.name != stateAwareCommandSection.name) {
            return false;
        }
        // Compares the lists element by element, after the cheaper name check has passed.
        return this.commands.equals(stateAwareCommandSection.commands);
    }

    @Override
    public final int hashCode() {
        // For example, name 3 with an empty list (hash 1) gives 3 × 31 + 1 = 94.
        return this.commands.hashCode() + (Integer.hashCode(this.name) * 31);
    }

    @Override
    public final String toString() {
        return "StateAwareCommandSection(name=" + this.name + ", commands=" + this.commands + ")";
    }
}
