/*
 * Handles connection events of the manager's main host link. A connect selects H4 and initializes
 * the host, and initialization counts the connection and calls onAgentReady. A disconnect tears
 * down pending commands, timeout and stage queue. It then either completes the run and reports
 * AgentDisconnect, when a commit was in progress, or reports an abnormal disconnect for an active
 * session. An error marks the session inactive and aborts it.
 */
package fota2;

import app.lorvevel.control.FotaEventDispatcher;
import app.fota5.TwsConnectionStage;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

import globals.FotaGlobals;

public final class MainHostStateListener implements HostStateListener {

    public final FotaManager manager;

    public MainHostStateListener(FotaManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onHostWaitingConnectable() {}

    @Override
    public final void onHostConnected() {
        manager.logger.d("LorvevelLeaFotaMgr", "function = onHostConnected()");
        // H4 is set before init so initialization uses that transport.
        manager.host.changeTransport(AbstractTransport.Type.H4);
        manager.host.init();
    }

    @Override
    public final void onHostInitialized() {
        manager.logger.d("LorvevelLeaFotaMgr", "function = onHostInitialized()");
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mAgentReconnectCount: " + manager.agentReconnectCount);
        // Shares the reconnect counter with the agent listener, so both links add to the same
        // count.
        manager.agentReconnectCount++;
        manager.onAgentReady();
    }

    @Override
    public final void onHostDisconnected() {
        manager.logger.d("LorvevelLeaFotaMgr", "function = onHostDisconnected()");
        // Teardown runs before the commit check, so queued stages and timeouts are gone whichever
        // branch follows.
        manager.resetState();
        manager.cancelPendingCommands();
        manager.clearTimeout();

        if (manager.stageQueue != null) {
            manager.logger.d("LorvevelLeaFotaMgr", "state = clear mStagesQueue");
            manager.stageQueue.clear();
            manager.currentStage = null;
        }

        manager.logger.d("LorvevelLeaFotaMgr", "variable = mIsDoingRoleSwitch: " + false);
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mIsDoingCommit: " + manager.isCommitting);
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mAgentReconnectCount: " + manager.agentReconnectCount);

        // AgentDisconnect is reported only on this commit path, unlike the agent listener, which
        // reports it on every disconnect.
        if (manager.isCommitting) {
            manager.handleConnectionStage(TwsConnectionStage.AgentDisconnect);
            for (FotaEventDispatcher listener : manager.mgrListeners) {
                if (listener != null) {
                    listener.onCompleted();
                }
            }
            if (manager.shouldReopen) {
                manager.host.reopen();
            } else {
                manager.isActive = false;
            }
        } else if (manager.isActive) {
            manager.isActive = false;
            FotaGlobals.abnormal = false;
            manager.reportStatus(FotaStatus2.ABNORMALLY_DISCONNECTED);
        }
    }

    @Override
    public final void onHostError(int error) {
        manager.logger.d("LorvevelLeaFotaMgr", "function = onHostError(" + error + ")");
        // isActive is cleared before the abort, so the session counts as inactive during
        // abortFota.
        manager.isActive = false;
        manager.abortFota("Connection Error: " + error);
    }
}
