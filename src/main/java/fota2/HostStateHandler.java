package fota2;

import app.lorvevel.control.FotaEventDispatcher;
import app.dispatch.LogBuilder;
import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;
import com.lorvevel.liblogger.LorvevelLogger;
import fotaglobal.FotaGlobals;
import role.FotaRole;

/**
 * <p>Processes connection/disconnection/errors from the host transport
 * for a {@link RelayFotaManager}. It updates manager state, cancels timers
 * as needed, and triggers re‐init or error reporting based on connection
 * events.</p>
 *
 * <ul>
 *   <li>Logs transport events (connect, disconnect, error) via
 *       {@link LorvevelLogger}.</li>
 *   <li>Switches the transport to H4 and initializes the host on connect.</li>
 *   <li>Handles disconnects by canceling pending tasks, clearing stage queues,
 *       and either resuming commit or resetting role‐switching flags.</li>
 *   <li>Reports connection errors on {@code onHostError}.</li>
 * </ul>
 */
public final class HostStateHandler implements HostStateListener {

    /** Reference to the owning FOTA relay manager. */
    public final RelayFotaManager manager;

    /**
     * Constructs a HostStateHandler for the given RelayFotaManager.
     *
     * @param mgr the manager instance that owns this handler
     */
    public HostStateHandler(RelayFotaManager mgr) {
        manager = mgr;
    }

    /**
     * Called when the host transport is connected.
     * Switches the transport to H4 and invokes the host layer’s initialization.
     */
    @Override
    public void onHostConnected() {
        LorvevelLogger lorvevelLogger = manager.logger;
        FotaRole role = RelayFotaManager.currentRole;
        lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = onHostConnected()");
        // The transport is set to H4 before init, so host initialization runs over H4.
        manager.host.changeTransport(AbstractTransport.Type.H4);
        manager.host.init();
    }

    /**
     * Called when the host has been initialized.
     * Completes a pending restart, or restarts the relay flow on a
     * background thread when a commit or role switch is in progress.
     */
    @Override
    public void onHostInitialized() {
        LorvevelLogger lorvevelLogger = manager.logger;
        FotaRole role = RelayFotaManager.currentRole;
        lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = onHostInitialized()");
        // A pending restart takes priority. It also clears the role-switch flag and returns
        // without restarting the relay flow.
        if (manager.isRestarting) {
            manager.sendCancelCmd();
            manager.isRestarting = false;
            manager.isRoleSwitching = false;
            return;
        }

        // && binds tighter than ||, so this reads (reopen && commit) || roleSwitch. A role switch
        // alone is enough to restart.
        if (manager.shouldReopen && manager.isCommitting || manager.isRoleSwitching) {
            // RelayTask mode 0 sleeps 100 ms, so it runs on its own thread rather than blocking
            // this callback.
            new Thread(new RelayTask(manager, 0)).start();
        }
    }

    /**
     * Called when the host is waiting to become connectable. Nothing to do.
     */
    @Override
    public void onHostWaitingConnectable() {
    }

    /**
     * Called when the host transport has disconnected.
     *
     * <p>Cleans up any in‐progress FOTA flow by:</p>
     * <ul>
     *   <li>Canceling the ping task, the response timer and the pending task</li>
     *   <li>Clearing pending stages</li>
     *   <li>Notifying listeners if a commit was in progress</li>
     *   <li>Re‐opening the transport if needed</li>
     *   <li>Reporting an abnormal disconnect if a role switch was in progress</li>
     * </ul>
     */
    @Override
    public void onHostDisconnected() {
        LorvevelLogger lorvevelLogger = manager.logger;
        FotaRole role = RelayFotaManager.currentRole;
        lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = onHostDisconnected()");
        // 1) Stop ping and response timers, cancel the pending task
        manager.stopPingTask();
        manager.stopTimers();
        manager.cancelPendingCommands();
        // 2) Clear remaining stages
        if (manager.stageQueue != null) {
            lorvevelLogger = manager.logger;
            lorvevelLogger.d("AirohaFotaMgr1568Relay", "state = clear mStagesQueue");
            manager.stageQueue.clear();
            // With currentStage null, onHostScheduleTimeout ignores any schedule timeout that
            // arrives afterwards.
            manager.currentStage = null;
        }

        // 3) State flags & listeners
        lorvevelLogger = manager.logger;
        lorvevelLogger.d("AirohaFotaMgr1568Relay", "variable = mIsDoingRoleSwitch: false");
        lorvevelLogger = manager.logger;
        LogBuilder.appendBooleanAndLog(new StringBuilder("variable = mIsDoingCommit: "), manager.isCommitting,
                lorvevelLogger, "AirohaFotaMgr1568Relay");
        // A disconnect during commit is reported to listeners as commit completion. Null listeners
        // are skipped.
        if (manager.isCommitting) {
            // Notify listeners that the commit ended with the disconnect
            for (FotaEventDispatcher listener : manager.mgrListeners) {
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            // 4) Re-open or finish role switch
            if (manager.shouldReopen) {
                manager.host.reopen();
            } else {
                manager.isRoleSwitching = false;
            }
        } else if (manager.isRoleSwitching) {
            // Role switch was interrupted: report an abnormal disconnect
            manager.isRoleSwitching = false;
            // Clearing isRelayActive turns off the bit-0x10 packet filter in HostPacketListener.
            FotaGlobals.isRelayActive = false;
            manager.abort(FotaStatus2.ABNORMALLY_DISCONNECTED);
        }

    }

    /**
     * Called when the host transport encounters an error.
     *
     * <p>Resets the role‐switching flag and reports the specific error code
     * via {@code reportError}.</p>
     *
     * @param errorNo integer error code from the host layer
     */
    @Override
    public void onHostError(int errorNo) {
        LorvevelLogger lorvevelLogger = manager.logger;
        FotaRole role = RelayFotaManager.currentRole;
        lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = onHostError(" + errorNo + ")");
        // Only the role-switch flag is cleared here. Commit and restart flags are left unchanged.
        manager.isRoleSwitching = false;
        manager.fail("Connection Error: " + errorNo);
    }
}
