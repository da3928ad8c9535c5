package app.mmi;

import java.util.TimerTask;

import mmi.stage.MmiStage;

/**
 * Response timeout of the legacy queued MMI manager, split out of the merged timeout task
 * (app.lorvevel.mmi.RspTimeoutTask kind 7). It stops the timer and releases the scheduler before
 * the retry decision, and guards the stage queue with that queue's monitor. When the stage may not
 * retry, the run stops (queue cleared, listeners told) if the stage is pending or the manager is
 * started; otherwise the current stage is left in place and no listener is called.
 */
public final class QueuedRspTimeoutTask extends TimerTask {
    public final MmiManager manager;

    public QueuedRspTimeoutTask(MmiManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        MmiManager mgr = manager;
        mgr.logger.d("LorvevelMmiMgr", "RspTimeoutTask()");
        mgr.timeoutMs = 2000;
        synchronized (mgr.stageQueue) {
            mgr.stopRspTimer();
            mgr.host.unlockScheduler("LorvevelMMI");
            mgr.rspTimer = null;
            MmiStage stage = (MmiStage) mgr.currentStage;
            if (stage != null) {
                String stageName = stage.stageName;
                mgr.logger.d("LorvevelMmiMgr", stageName + ": RspTimeoutTask");
                if (stage.doRetry()) {
                    mgr.logger.d("LorvevelMmiMgr", "doRetry() return true");
                } else if (stage.pending || mgr.started) {
                    mgr.logger.d("LorvevelMmiMgr", "doRetry() return false, stop");
                    synchronized (mgr) {
                        if (mgr.stageQueue != null) {
                            mgr.stageQueue.clear();
                        }
                    }
                    mgr.currentStage = null;
                    mgr.callback.notifyStopped(stageName);
                }
            }
        }
    }
}
