package fota2;

import java.util.TimerTask;

import role.FotaRole;
import stages.CancelStage;

/**
 * The cancel role (kind 0) of the merged timer task FotaTimerTask3, on its own for
 * FallbackPacketListener: a while after a run was stopped, it queues the command that tells the
 * earbud(s) to drop the update, on the agent's link, and starts it.
 */
public final class CancelCmdTask extends TimerTask {
    public final FotaManager manager;

    public CancelCmdTask(FotaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        FotaManager mgr = this.manager;
        mgr.logger.d("LorvevelLeaFotaMgr", "function = CancelTask:run()");
        FotaManager.currentRole = FotaRole.AGENT;
        mgr.host.unlockScheduler("LorvevelFOTA");
        mgr.logger.d("LorvevelLeaFotaMgr", "function = startSendCancelCmd()");
        mgr.rhoReceived = false;
        mgr.stateLock.lock();
        try {
            mgr.stageQueue.offer(new CancelStage(mgr, mgr.isTws));
            if (mgr.currentStage == null) {
                mgr.startNextStage();
            }
        } finally {
            mgr.stateLock.unlock();
        }
        mgr.cancelTimer = null;
    }
}
