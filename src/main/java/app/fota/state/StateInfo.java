/*
 * An entry in the core's state table: a state, its active flag and its parent entry. toString
 * gives the state name, the flag and the parent's state name, or null when there is no parent.
 */
package app.fota.state;

import statemachine.MachineState;

public final class StateInfo {
    public boolean active;
    public MachineState state;
    public StateInfo parent;

    @Override
    public final java.lang.String toString() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder("state=");
        builder.append(this.state.getName());
        builder.append(",active=");
        builder.append(this.active);
        builder.append(",parent=");
        StateInfo parentInfo = this.parent;
        java.lang.String parentName;
        if (parentInfo == null) {
            parentName = "null";
        } else {
            parentName = parentInfo.state.getName();
        }

        builder.append(parentName);
        return builder.toString();
    }
}
