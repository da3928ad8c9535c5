// Stand-in for the chip vendor's SDK: a deferred report of its MMI manager (control library; outside
// code no registry serves). Kind 1 (kind 4 on the legacy manager): a device-name request was refused before anything was queued
// (name missing or longer than 30 UTF-8 bytes); the listeners hear onStopped so the running flow
// fails.
package lorvevel.task;

import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStageListeners;

public final class RunnableTask implements Runnable {
    public final MmiManager manager;
    /** The legacy queued manager, when the request came from the older control. */
    public final app.mmi.MmiManager legacyManager;
    public final int kind;

    public RunnableTask(MmiManager manager, int kind) {
        this.manager = manager;
        this.legacyManager = null;
        this.kind = kind;
    }

    /** Kind 4: the older control's device-name request was refused. */
    public RunnableTask(app.mmi.MmiManager manager, int kind) {
        this.manager = null;
        this.legacyManager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        final String reason = kind == 1 || kind == 4 ? "invalid device name" : "request refused";
        if (legacyManager != null) {
            legacyManager.logger.d("LorvevelMmiMgr", reason);
            if (legacyManager.callback != null) {
                legacyManager.callback.onStageFailed(reason);
            }
            return;
        }
        manager.logger.d("LorvevelMmiMgr", reason);
        RaceStageListeners.forEach(manager, l -> l.onStopped(reason));
    }
}
