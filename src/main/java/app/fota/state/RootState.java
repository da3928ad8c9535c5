/*
 * Top state that counts every message as handled; it first reads the core's destState, so a null
 * destState throws NullPointerException.
 */
package app.fota.state;

import android.os.Message;

import statemachine.MachineState;

public final class RootState extends MachineState {
    public final StateMachineCore machine;

    public RootState(StateMachineCore owner) {
        this.machine = owner;
    }

    @Override
    public final boolean processMessage(Message msg) {
        this.machine.destState.getClass();
        return true;
    }
}
