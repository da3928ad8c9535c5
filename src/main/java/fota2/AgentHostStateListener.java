/*
 * Handles connection events of the agent host link for the FOTA session held in a FotaManager. A
 * connect switches the agent host to the H4 transport and initializes it, and the initialized
 * callback counts the connection and hands control to onAgentReady. A disconnect clears the
 * manager's pending commands, timeout and stage queue. It then tells the listeners the run
 * completed if a commit was in progress, or reports an abnormal disconnect if the session was
 * still active. Any host error aborts the session.
 */
package fota2;

import app.lorvevel.control.FotaEventDispatcher;
import app.fota5.TwsConnectionStage;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

import globals.FotaGlobals;

public final class AgentHostStateListener implements HostStateListener {

    /**
     * Shared FotaManager; every flag, queue and host this listener touches lives there, so other
     * listeners see its changes.
     */
    public final FotaManager manager;

    public AgentHostStateListener(FotaManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onHostWaitingConnectable() {
        manager.logger.e("LorvevelLeaFotaMgr", "function = Agent onHostWaitingConnectable");
    }

    @Override
    public final void onHostConnected() {
        manager.logger.d("LorvevelLeaFotaMgr", "function = Agent onHostConnected()");
        // H4 is selected before init so that initialization runs over that transport.
        manager.agentHost.changeTransport(AbstractTransport.Type.H4);
        manager.agentHost.init();
    }

    @Override
    public final void onHostInitialized() {
        manager.logger.d("LorvevelLeaFotaMgr", "function = Agent onHostInitialized()");
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mAgentReconnectCount: " + manager.agentReconnectCount);
        // The count is logged before the increment, so the log shows how many earlier
        // initializations there were.
        manager.agentReconnectCount++;
        manager.onAgentReady();
    }

    @Override
    public final void onHostDisconnected() {
        manager.logger.d("LorvevelLeaFotaMgr", "function = Agent onHostDisconnected()");
        // AgentDisconnect is reported on every disconnect, before teardown and whether or not a
        // commit was in progress.
        manager.handleConnectionStage(TwsConnectionStage.AgentDisconnect);
        manager.logger.d("LorvevelLeaFotaMgr", "function = handleHostDisconnectedEvent()");
        manager.resetState();
        manager.cancelPendingCommands();
        manager.clearTimeout();

        // A null queue means no stages were built; currentStage is cleared only when a queue
        // exists.
        if (manager.stageQueue != null) {
            manager.logger.d("LorvevelLeaFotaMgr", "state = clear mStagesQueue");
            manager.stageQueue.clear();
            manager.currentStage = null;
        }

        // The role-switch flag is logged as a constant false.
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mIsDoingRoleSwitch: " + false);
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mIsDoingCommit: " + manager.isCommitting);
        manager.logger.d("LorvevelLeaFotaMgr", "variable = mAgentReconnectCount: " + manager.agentReconnectCount);

        // A disconnect while committing is treated as the end of a good run: each non-null
        // listener gets onCompleted, then the main host either reopens or the session is marked
        // inactive.
        if (manager.isCommitting) {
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
        manager.logger.d("LorvevelLeaFotaMgr", "function = Agent onHostError(" + error + ")");
        // The error code goes into the abort reason, for example error 8 gives "Connection Error:
        // 8"; isActive is left as it is here.
        manager.abortFota("Connection Error: " + error);
    }
}
