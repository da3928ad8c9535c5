package app.fota.state;

import android.os.Handler;
import android.os.Message;

import app.fota5.TwsConnectionStage;

/**
 * Registered on the LEA FOTA manager: turns each connection-stage update into message 16 (obj =
 * the stage) on the machine's handler, as LorvevelSdkManager does for CheckConnectedRolePass.
 */
public final class StateMachineListener {
    public final FotaStateMachine machine;

    public StateMachineListener(FotaStateMachine machine) {
        this.machine = machine;
    }

    public final void onStageUpdate(TwsConnectionStage stage) {
        machine.logger.d("LorvevelLeaFotaStateMachine", "onStateUpdate action: " + stage);
        Handler handler = machine.stateMachine;
        if (handler != null) {
            Message message = new Message();
            message.what = 0x10;
            message.obj = stage;
            handler.sendMessage(message);
        }
    }

    /** One listener per machine, so equal listeners are not registered twice. */
    @Override
    public final boolean equals(Object other) {
        return other instanceof StateMachineListener && ((StateMachineListener) other).machine == machine;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(machine);
    }
}
