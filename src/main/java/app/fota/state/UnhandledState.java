/*
 * A state that returns false for every message, leaving each one unhandled.
 */
package app.fota.state;

import android.os.Message;

import statemachine.MachineState;

public final class UnhandledState extends MachineState {
    @Override
    public final boolean processMessage(Message msg) {
        return false;
    }
}
