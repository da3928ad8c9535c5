package statemachine;

import android.os.Message;

/**
 * A state of a hierarchical state machine: entered and left as the machine moves, and asked to
 * handle each message while it is current (false passes the message to its parent state).
 */
public abstract class MachineState {

    public void enter() {
    }

    public void exit() {
    }

    public boolean processMessage(Message msg) {
        return false;
    }

    /** The state's name for logs: its class name. */
    public String getName() {
        String name = getClass().getName();
        return name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
    }
}
