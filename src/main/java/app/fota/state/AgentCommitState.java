/*
 * Handles the commit step of the FOTA flow on either side. enter() sets the role and connection,
 * then processMessage() collects disconnect stage messages (what 16) and leaves for
 * commitExitState once the required ones have arrived, or for finishState on Finish. The two
 * disconnect flags build up across messages. While a transition is pending (exitMessageId above
 * 0), new messages are deferred instead of handled.
 */
package app.fota.state;

import android.os.Message;

import com.lorvevel.liblinker.physical.gatt.GattController;

import fota2.FotaManager;
import role.FotaRole;
import app.fota5.TwsConnectionStage;

public final class AgentCommitState extends BaseState {
    public final FotaStateMachine owner;
    /**
     * Set by AgentDisconnect and PartnerDisconnect stage messages. Neither flag is cleared
     * anywhere in this class, so both keep their values into later entries of this object.
     */
    public boolean agentDisconnected = false;
    public boolean partnerDisconnected = false;

    public AgentCommitState(FotaStateMachine owner) {
        super(owner);
        this.owner = owner;
        this.name = "AgentCommitState";
    }

    @Override
    public final void enter() {
        super.enter();
        FotaStateMachine machine = this.owner;
        // Only the agent takes the AGENT role, sets the connection priority to 2 and then 0, and
        // clears roleSwitchPending. Both sides end with refreshConnection().
        if (machine.isAgent) {
            machine.fotaManager.setRole(FotaRole.AGENT);
            ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(2);
            ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(0);
            FotaManager manager = machine.fotaManager;
            manager.roleSwitchPending = false;
            manager.refreshConnection();
        } else {
            machine.fotaManager.refreshConnection();
        }
    }

    @Override
    public final synchronized boolean processMessage(Message msg) {
        this.owner.logger.d("LorvevelLeaFotaStateMachine",
                "AgentCommitState message: " + msg.what + ", obj: " + msg.obj);
        if (this.exitMessageId > 0) {
            this.owner.deferMessage(msg);
            this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentCommitState _exitMsgID:" + this.exitMessageId);
            return true;
        }

        int what = msg.what;
        if (what == 16 && msg.obj == TwsConnectionStage.AgentDisconnect) {
            this.agentDisconnected = true;
        } else if (what == 16 && msg.obj == TwsConnectionStage.PartnerDisconnect) {
            this.partnerDisconnected = true;
        }

        FotaStateMachine machine = this.owner;
        boolean isAgent = machine.isAgent;
        // Three ways out, since && binds tighter than ||. An agent needs both disconnects, in
        // either order. A resuming agent (isTwsResume) or a non-agent needs only AgentDisconnect.
        // For example, an agent without resume that gets PartnerDisconnect only sets a flag; a
        // later AgentDisconnect completes the first case and stores exit message 7.
        if (isAgent && this.agentDisconnected && this.partnerDisconnected
                || isAgent && machine.isTwsResume && this.agentDisconnected
                || !isAgent && this.agentDisconnected) {
            this.exitMessageId = 7;
            machine = this.owner;
            machine.transitionTo(machine.commitExitState);
        }

        // Checked after the disconnect test, so a Finish in this call stores exit message 0 and
        // requests finishState.
        if (msg.what == 16 && msg.obj == TwsConnectionStage.Finish) {
            this.exitMessageId = 0;
            machine = this.owner;
            machine.transitionTo(machine.finishState);
        }

        this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentCommitState msg HANDLED");
        return true;
    }
}
