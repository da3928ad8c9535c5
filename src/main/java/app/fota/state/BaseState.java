/*
 * Base for the FOTA states. enter() logs and resets exitMessageId to -1, and exit() turns a
 * non-negative exitMessageId into a message sent to the machine's handler. The states shown store
 * exitMessageId just before calling transitionTo, so leaving a state announces that id.
 */
package app.fota.state;

import android.os.Handler;
import android.os.Message;

import com.lorvevel.liblogger.LorvevelLogger;

import statemachine.MachineState;

public abstract class BaseState extends MachineState {
    public final FotaStateMachine context;
    public volatile String name;
    public volatile int exitMessageId;

    public BaseState(FotaStateMachine context) {
        this.context = context;
        this.name = "BaseState";
        this.exitMessageId = -1;
    }

    @Override
    public void enter() {
        this.context.logger.d("LorvevelLeaFotaStateMachine", "enter " + name);
        this.exitMessageId = -1;
    }

    @Override
    public final void exit() {
        this.context.logger.d("LorvevelLeaFotaStateMachine", "exit ".concat(name));
        // -1 means no message, while 0 is still sent, as the Finish transitions use. The handler
        // is null-checked only after Message.obtain, so with no handler the message is built but
        // not sent.
        if (exitMessageId >= 0) {
            LorvevelLogger logger = this.context.logger;
            logger.d("LorvevelLeaFotaStateMachine", new StringBuilder("sendMessage ").append(exitMessageId).toString());
            FotaStateMachine machine = this.context;
            int messageId = exitMessageId;
            Message message = Message.obtain(machine.stateMachine, messageId);
            Handler handler = machine.stateMachine;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }
}
