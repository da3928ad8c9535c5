package peq;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import peq.command.EqCommand;
import peq.command.PeqStage;
import peq.session.EqDeviceSession;

/**
 * Response timeout of the PEQ manager, split out of the merged timeout task
 * (app.lorvevel.mmi.RspTimeoutTask kind 2). When the current stage has not finished, the run is
 * dropped (current stage cleared, pending stages dropped), the scheduler released and the listeners
 * told with the stage name.
 */
public final class PeqRspTimeoutTask extends TimerTask {
    public final PeqManager manager;

    public PeqRspTimeoutTask(PeqManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PeqManager mgr = manager;
        mgr.logger.d("LorvevelPeqMgr", "RspTimeoutTask()");
        try {
            if (mgr.queueLock.tryLock() || mgr.queueLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                mgr.rspTimer = null;
                PeqStage stage = mgr.session.currentStage;
                if (stage != null) {
                    if (!((EqCommand) stage).isFinished()) {
                        String stageName = ((EqCommand) mgr.session.currentStage).name;
                        mgr.logger.d("LorvevelPeqMgr", stageName + ": RspTimeoutTask");
                        mgr.rspTimeoutTask = null;
                        EqDeviceSession session = mgr.session;
                        session.currentStage = null;
                        session.stageQueue.clear();
                        mgr.host.unlockScheduler("LorvevelPEQ");
                        mgr.listenerMgr.notifyMessage(stageName);
                    }
                } else {
                    mgr.host.unlockScheduler("LorvevelPEQ");
                }
            }
        } catch (Exception e) {
            mgr.logger.e(e);
        } finally {
            if (mgr.queueLock.isHeldByCurrentThread()) {
                mgr.queueLock.unlock();
            }
        }
    }
}
