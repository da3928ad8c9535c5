/*
 * Handles host link lifecycle callbacks on behalf of a FotaManager, reading and writing its shared
 * flags (resumeOnConnect, fotaStarted, fotaRunning, restartPending, resumeFlag) to decide what
 * happens next. On connect it switches the transport and initializes the host. On disconnect it
 * clears the session, state, timer and queued stages, then either reports an abnormal disconnect
 * or reopens the host to resume. On initialization it runs a pending restart, schedules a retry,
 * or starts a session.
 */
package lorvevel.fota;

import fota.FotaCommandType;
import fota.FotaResult;
import bluetooth.packet.Packet;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

public final class HostStateListener2 implements HostStateListener {
    public final FotaManager outer;

    public HostStateListener2(FotaManager manager) {
        outer = manager;
    }

    @Override
    public final void onHostConnected() {
        // The transport is switched before init so that initialization already runs over H4.
        outer.host.changeTransport(AbstractTransport.Type.H4);
        outer.host.init();
    }

    @Override
    public final void onHostDisconnected() {
    	outer.logger.d("LorvevelRaceFotaMgr", "onHostDisconnected");
        outer.closeSession();
        outer.clearState();

        outer.cancelTimer();
        // useFlags is a static field, so resetting it here affects every Packet user in the
        // process, not only this manager.
        Packet.useFlags = false;

        // clear queued Race stages if present
        if (outer.stageQueue != null) {
            outer.logger.d("LorvevelRaceFotaMgr", "clear mStagesQueue");
            outer.stageQueue.clear();
            // Dropping currentStage along with the queue makes a running LongPacketTimer stop at
            // its null-stage check instead of acting on a stale stage.
            outer.currentStage = null;
        }

        // The error is reported and fotaRunning cleared only when neither a resume nor a started
        // update is flagged; otherwise the host is reopened and onHostInitialized picks the
        // session back up.
        if (!outer.resumeOnConnect && !outer.fotaStarted) {
            outer.fotaRunning = false;
            outer.broadcaster.notifyError2(FotaCommandType.None, FotaResult.ABNORMALLY_DISCONNECTED);
        } else {
            outer.host.reopen();
        }
    }

    @Override
    public final void onHostError(int errorCode) {
        outer.logger.d("LorvevelRaceFotaMgr", "onHostError: " + errorCode);
        outer.fotaRunning = false;
        outer.broadcaster.notifyError2(FotaCommandType.None, FotaResult.CONNECTION_ERROR);
    }

    @Override
    public final void onHostInitialized() {
        if (outer.stageQueue != null) {
            outer.stageQueue.clear();
        }

        // A pending restart wins over the other branches; its flags are cleared only after
        // runPending returns, so runPending still sees them set.
        if (outer.restartPending) {
            outer.runPending();
            outer.restartPending = false;
            outer.resumeOnConnect = false;
            outer.resumeFlag = false;
        } else if (outer.stageQueue != null && !outer.stageQueue.isEmpty()) {
            outer.logger.d("LorvevelRaceFotaMgr", "mStagesQueue is not empty");
            outer.scheduleRetry(2000);
        } else if (outer.resumeOnConnect || outer.fotaStarted || outer.fotaRunning) {
            if (outer.resumeOnConnect) {
                // resumeFlag is set before startSession, so it is already true while the session
                // starts.
                outer.resumeFlag = true;
            }
            outer.startSession();
            outer.resumeOnConnect = false;
        }
    }

    @Override
    public final void onHostWaitingConnectable() {
    }
}
