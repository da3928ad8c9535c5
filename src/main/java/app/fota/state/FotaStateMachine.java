/*
 * Holds the shared data of the FOTA flow and fronts a StateMachineCore. The states reach the
 * FotaManager and logger through it, read and write the role and reconnect flags, and call
 * transitionTo and deferMessage here. addState, transitionTo and deferMessage pass straight to the
 * core. toString dumps the core's log records and the current state.
 */
package app.fota.state;

import android.os.HandlerThread;
import android.os.Message;

import com.lorvevel.liblogger.LorvevelLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

import fota2.FotaManager;
import statelog.LogRecords;
import statemachine.MachineState;

public final class FotaStateMachine {
    public String name;
    public LorvevelLogger logger;
    public StateMachineCore stateMachine;
    public HandlerThread handlerThread;
    public FotaManager fotaManager;
    /**
     * True on the agent side; many state branches choose their action from it.
     */
    public boolean isAgent;
    /**
     * Set by AgentFotaState on PartnerFota; it lets AgentCommitState leave on AgentDisconnect
     * alone.
     */
    public boolean isTwsResume;
    /**
     * This flag and the next two are tested together by ReconnectionState on
     * CheckConnectedRolePass.
     */
    public boolean isAgentReconnect;
    public boolean isPartnerExisting;
    public boolean isRolePassed;
    /**
     * Transition targets for the states, which reach each other only through these fields.
     */
    public FotaState finishState;
    public FotaState agentQueryState;
    public FotaState connectLeaPartnerState;
    public FotaState partnerFotaState;
    public FotaState partnerQueryState;
    public FotaState agentFotaState;
    public AgentCommitState agentCommitState;
    public FotaState commitExitState;
    public FotaState finalState;

    public final void setPartnerExisting(boolean partnerExisting) {
        this.isPartnerExisting = partnerExisting;
        this.logger.d("LorvevelLeaFotaStateMachine", "mIsPartnerExisting = " + this.isPartnerExisting);
    }

    public final void addState(MachineState state) {
        StateMachineCore core = this.stateMachine;
        Object lock = StateMachineCore.LOCK;
        core.addState(state);
    }

    public final void transitionTo(MachineState destState) {
        StateMachineCore core = this.stateMachine;
        Object lock = StateMachineCore.LOCK;
        core.transitionTo(destState);
    }

    public final void deferMessage(Message msg) {
        StateMachineCore core = this.stateMachine;
        Object lock = StateMachineCore.LOCK;
        // The message is copied into one obtained from the core, so the deferred entry does not
        // share the caller's Message object.
        Message deferred = core.obtainMessage();
        deferred.copyFrom(msg);
        core.deferredMessages.add(deferred);
    }

    @Override
    public final String toString() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println(this.name + ":");
        StringBuilder totalBuilder = new StringBuilder(" total records=");
        StateMachineCore core = this.stateMachine;
        int total;
        // With no core, the dump shows zero records.
        if (core == null) {
            total = 0;
        } else {
            LogRecords records = core.records;
            synchronized (records) {
                total = records.count;
            }
        }
        pw.println(totalBuilder.append(total).toString());
        int index = 0;
        MachineState currentState;

        // The entry count is reread under the records lock on every pass, so the loop stops at the
        // current size.
        while (true) {
            StateMachineCore current = this.stateMachine;
            int size;
            if (current == null) {
                size = 0;
            } else {
                LogRecords records = current.records;
                synchronized (records) {
                    size = records.entries.size();
                }
            }
            currentState = null;
            ForwardingTimeline record = null;
            if (index >= size) {
                break;
            }

            StringBuilder recordBuilder = new StringBuilder(" rec[").append(index).append("]: ");
            StateMachineCore owner = this.stateMachine;
            if (owner != null) {
                LogRecords records = owner.records;
                synchronized (records) {
                    // Records are kept in a ring buffer starting at the oldest entry
                    int position = records.oldestIndex + index;
                    // The index wraps once. With maxSize 20, oldestIndex 15 and index 7, position
                    // 22 becomes 2.
                    int maxSize = records.maxSize;
                    if (position >= maxSize) {
                        position -= maxSize;
                    }
                    int count;
                    synchronized (records) {
                        count = records.entries.size();
                    }
                    // Only positions inside the current entry list are read.
                    if (position < count) {
                        record = (ForwardingTimeline) records.entries.get(position);
                    }
                }
            }

            pw.println(recordBuilder.append(record.toString()).toString());
            pw.flush();
            ++index;
        }

        StringBuilder stateBuilder = new StringBuilder("curState=");
        StateMachineCore last = this.stateMachine;
        // The current state comes from the core's stateInfos at currentIndex; with no core it
        // shows as null.
        MachineState shownState = last != null ? last.stateInfos[last.currentIndex].state : currentState;
        pw.println(stateBuilder.append(shownState != null ? shownState.getName() : "null").toString());
        pw.flush();
        pw.close();
        return sw.toString();
    }
}
