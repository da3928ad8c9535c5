/*
 * Handles a missed response once a timer fires: run switches on kind, and most branches take the
 * owner's queue lock, forget the fired timer and give the current stage a chance to retry. When
 * the stage declines, the owner's queue is cleared, its current stage dropped and its scheduler
 * released. Listeners then learn either that a started flow stopped or that a response timed out.
 * For MmiManager targets this is the lock MmiHostDataListener holds while matching a response, so
 * a late response and its timeout run one after the other. Several branches also set the owner's
 * rspTimeoutMs back to 2000 first.
 */
package app.lorvevel.mmi;

import app.lorvevel.anc.AncListenerMgr;
import app.lorvevel.anc.AncMgrState;
import app.lorvevel.anc.DeviceEventListener;
import app.lorvevel.anc.stage.AncStage;
import app.lorvevel.anc.stage.AncStageInfo;
import app.lorvevel.anc.trigger.AncStateHolder;
import app.lorvevel.anc.trigger.AncUserTriggerState;
import app.lorvevel.callback.CommandCallback2;
import app.lorvevel.control.LorvevelDeviceControlImpl;
import app.lorvevel.control.AB1568DeviceControl;
import app.lorvevel.eq.EqDeviceSession;
import lorvevel.fota.FotaEventBroadcaster;
import mmi.host.MmiCallback;
import app.lorvevel.mmi.legacy.LegacyMmiStage;
import app.lorvevel.mmi.legacy.LegacyMmiStageBase;
import lorvevel.mmi.MmiListener;
import app.lorvevel.mmi.queue.QueuedMmiManager;
import app.lorvevel.mmi.queue.stage.QueuedMmiStage;
import app.lorvevel.mmi.queue.stage.QueuedMmiStageBase;
import app.lorvevel.mmi.stage.CommandBuilder2;
import mmi.stage.MmiStage;
import app.lorvevel.mmi.stage1568.Mmi1568Stage;
import app.lorvevel.mmi.stage1568.MmiStageHandler;
import peq.PeqManager;
import peq.command.EqCommand;
import peq.command.PeqStage;

import android.os.Message;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.Collection;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Response timeout shared by several owners; `kind` selects the cast of target. 0 is MmiManager
 * with CommandBuilder2 stages, 1 AncMgrState, 2 PeqManager, 3 AncUserTriggerState, 4
 * AB1568DeviceControl, 5 LorvevelDeviceControlImpl, 6 MmiManager with legacy stages, 7
 * QueuedMmiManager, and any other value MmiManager with 1568 stages.
 */
public final class RspTimeoutTask extends TimerTask {
    // Selects which kind of owner the target is; see run().
    public final int kind;
    /**
     * Cast anew in each branch, so a target of the wrong type for its kind shows up only when the
     * timer fires, as a ClassCastException.
     */
    public final Object target;

    public RspTimeoutTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Timeout for kind 6, an MmiManager running legacy stages. Unlike kind 0, a failed lock wait
     * returns with rspTimer still set, and the flow also stops when the stage is marked as the
     * last one.
     */
    private void handleMmiTimeout() {
        MmiManager mgr = (MmiManager) target;
        mgr.logger.d("LorvevelMmiMgr", "RspTimeoutTask()");
        // Reset before the lock is tried, so it happens even when the lock is never acquired.
        mgr.rspTimeoutMs = 2000;
        boolean locked = false;
        try {
            if (!mgr.queueLock.tryLock()) {
                if (!mgr.queueLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                    return;
                }
            }
            locked = true;
            // Cleared so the manager no longer points at a timer that has already fired.
            mgr.rspTimer = null;
            LegacyMmiStage stage = (LegacyMmiStage) mgr.currentStage;
            // With nothing in flight there is nothing to retry, so only the scheduler is released.
            if (stage == null) {
                mgr.currentStage = null;
                mgr.host.unlockScheduler("LorvevelMMI");
                return;
            }
            String stageName = ((LegacyMmiStageBase) stage).stageName;
            mgr.logger.d("LorvevelMmiMgr", stageName + ": RspTimeoutTask");
            // A true return keeps the stage current, and finally releases the lock.
            if (((LegacyMmiStageBase) mgr.currentStage).doRetry()) {
                return;
            }
            synchronized (mgr) {
                if (mgr.stageQueue != null) {
                    mgr.stageQueue.clear();
                }
            }
            LegacyMmiStage current = (LegacyMmiStage) mgr.currentStage;
            // Both flags are read before currentStage is cleared below.
            boolean last = ((LegacyMmiStageBase) current).lastStage;
            boolean expectedFlag = ((LegacyMmiStageBase) current).expectedFlag;
            mgr.currentStage = null;
            mgr.host.unlockScheduler("LorvevelMMI");
            // For example, a last stage on a manager that is not started still stops, while a
            // non-last stage there sends onResponseTimeout to each callback.
            if (last || mgr.started) {
                mgr.logger.d("LorvevelMmiMgr", "doRetry() return false, stop");
                mgr.logger.d("LorvevelMmiMgr", "gLorvevelMmiListenerMgr.onStopped()");
                ((FotaEventBroadcaster) mgr.listenerMgr).notifyStopped(stageName);
                return;
            }
            mgr.logger.d("LorvevelMmiMgr", "gLorvevelMmiListenerMgr.onResponseTimeout()");
            // Callbacks are called straight from the broadcaster's map rather than through a
            // notifier method.
            for (MmiCallback cb : (Collection<MmiCallback>) ((FotaEventBroadcaster) mgr.listenerMgr).listeners.values()) {
                if (cb != null) {
                    cb.onResponseTimeout();
                }
            }
        } catch (Exception e) {
            mgr.logger.e(e);
        } finally {
            if (locked) {
                mgr.queueLock.unlock();
            }
        }
    }

    /**
     * Timeout for kind 7, a QueuedMmiManager. It takes the stage queue's monitor rather than a
     * lock, and it stops the response timer and releases the scheduler before deciding anything,
     * so the scheduler is released even when the stage retries.
     */
    private void handleAltTimeout() {
        QueuedMmiManager mgr = (QueuedMmiManager) target;
        ((LorvevelLogger) mgr.logger).d("LorvevelMmiMgr", "RspTimeoutTask()");
        mgr = (QueuedMmiManager) target;
        mgr.rspTimeoutMs = 2000;
        // All of the work below runs while holding the queue object's monitor; clearing the queue
        // also takes the manager's monitor.
        synchronized ((ConcurrentLinkedQueue) mgr.stageQueue) {
            ((CommandCallback2) mgr.callback).stopRspTimer();

            ((AbstractHost) mgr.host).unlockScheduler("LorvevelMMI");
            mgr = (QueuedMmiManager) target;
            mgr.rspTimer = null;
            QueuedMmiStage stage = (QueuedMmiStage) mgr.currentStage;

            if (stage != null) {
                String stageName = ((QueuedMmiStageBase) stage).stageName;
                ((LorvevelLogger) mgr.logger).d("LorvevelMmiMgr", stageName + ": RspTimeoutTask");

                // This owner retries through doRetry2, and a true result only logs.
                if (((QueuedMmiStageBase) mgr.currentStage).doRetry2()) {
                    ((LorvevelLogger) mgr.logger).d("LorvevelMmiMgr", "doRetry() return true");
                } else {
                    // If neither pending nor started holds, the stage stays current after a
                    // declined retry and no listener is told.
                    if (((QueuedMmiStageBase) mgr.currentStage).pending || mgr.started) {
                        ((LorvevelLogger) mgr.logger).d("LorvevelMmiMgr", "doRetry() return false, stop");


                        synchronized (mgr) {
                            ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mgr.stageQueue;
                            if (queue != null) {
                                queue.clear();
                            }
                        }

                        mgr = (QueuedMmiManager) target;
                        // Only the stop path clears currentStage; the queue was emptied just
                        // above.
                        mgr.currentStage = null;
                        ((CommandCallback2) mgr.callback).notifyStopped(stageName);
                        mgr = (QueuedMmiManager) target;
                        mgr.getClass();
                    }
                }
            }
        }
    }

    /**
     * Cases 6 and 7 delegate to the helpers above, cases 4 and 5 call one method on a control, and
     * any value outside 0 to 7 takes the 1568 path.
     */
    public void run() {
        Message msg;
        switch (kind) {
            case 0: {
                MmiManager mgr = (MmiManager) target;
                mgr.logger.d("AirohaMmiMgr158x", "RspTimeoutTask()");
                mgr.rspTimeoutMs = 2000;
                boolean locked = false;
                try {
                    // The assignment records whether either attempt succeeded: tryLock() comes
                    // first, and only if it fails is there a wait of up to 5 s. An interrupt
                    // during the wait lands in the catch and is logged.
                    if ((locked = mgr.queueLock.tryLock() || mgr.queueLock.tryLock(5000, TimeUnit.MILLISECONDS))) {
                        mgr.rspTimer = null;
                        MmiStage stage = (MmiStage) mgr.currentStage;
                        if (stage != null) {
                            String stageName = ((CommandBuilder2) stage).stageName;
                            mgr.logger.d("AirohaMmiMgr158x", stageName + ": RspTimeoutTask");

                            // A retry keeps the stage current; the whole queue is dropped only
                            // after the stage declines.
                            if (!((CommandBuilder2) mgr.currentStage).doRetry()) {
                                synchronized (mgr) {
                                    if (mgr.stageQueue != null) {
                                        mgr.stageQueue.clear();
                                    }
                                }

                                ((MmiStage) mgr.currentStage).getClass();
                                mgr.currentStage = null;
                                mgr.host.unlockScheduler("AirohaMMI158x");

                                // A failed response in MmiHostDataListener moves on to the next
                                // queued stage when the manager is not started, but a timeout here
                                // always ends the queue; started picks only which notice is sent.
                                if (mgr.started) {
                                    mgr.logger.d("AirohaMmiMgr158x", "doRetry() return false, stop");
                                    mgr.logger.d("AirohaMmiMgr158x", "gLorvevelMmiListenerMgr.onStopped()");
                                    ((MmiListenerMgr) mgr.listenerMgr).notifyStopped(stageName);
                                } else {
                                    mgr.logger.d("AirohaMmiMgr158x", "gLorvevelMmiListenerMgr.onResponseTimeout()");
                                    ((MmiListenerMgr) mgr.listenerMgr).notifyResponseTimeout();
                                }
                            }
                        } else {
                            // No stage is waiting, so only the scheduler is released.
                            mgr.currentStage = null;
                            mgr.host.unlockScheduler("AirohaMMI158x");
                        }
                    }
                } catch (Exception e) {
                    mgr.logger.e(e);
                } finally {
                    if (locked) {
                        mgr.queueLock.unlock();
                    }
                }
                return;
            }
            // ANC manager counterpart of case 0, with the same retry, clear and notify order, its
            // own scheduler name, and listeners' onResponseTimeout called directly.
            case 1: {
                AncMgrState mgr = (AncMgrState) this.target;
                mgr.logger.d("LorvevelAncMgr", "RspTimeoutTask()");
                mgr.rspTimeoutMs = 2000;
                boolean locked = false;
                try {
                    if ((locked = mgr.queueLock.tryLock() || mgr.queueLock.tryLock(5000, TimeUnit.MILLISECONDS))) {
                        mgr.rspTimer = null;
                        AncStage stage = mgr.currentStage;
                        if (stage != null) {
                            String stageName = ((AncStageInfo) stage).stageName;
                            mgr.logger.d("LorvevelAncMgr", stageName + ": RspTimeoutTask");

                            if (!((AncStageInfo) mgr.currentStage).doRetry()) {
                                synchronized (mgr) {
                                    if (mgr.stageQueue != null) {
                                        mgr.stageQueue.clear();
                                    }
                                }

                                mgr.currentStage.getClass();
                                mgr.currentStage = null;
                                mgr.host.unlockScheduler("LorvevelANC");

                                if (mgr.started) {
                                    mgr.logger.d("LorvevelAncMgr", "doRetry() return false, stop");
                                    mgr.logger.d("LorvevelAncMgr", "gLorvevelAncListenerMgr.onStopped()");
                                    mgr.listenerMgr.notifyStopped(stageName);
                                } else {
                                    mgr.logger.d("LorvevelAncMgr", "gLorvevelAncListenerMgr.onResponseTimeout()");
                                    for (DeviceEventListener listener : (Collection<DeviceEventListener>) mgr.listenerMgr.listeners.values()) {
                                        if (listener != null) {
                                            listener.onResponseTimeout();
                                        }
                                    }
                                }
                            }
                        } else {
                            mgr.currentStage = null;
                            mgr.host.unlockScheduler("LorvevelANC");
                        }
                    }
                } catch (Exception e) {
                    mgr.logger.e(e);
                } finally {
                    if (locked) {
                        mgr.queueLock.unlock();
                    }
                }
                return;
            }
            // The PEQ owner has no retry and leaves rspTimeoutMs unchanged, so a timeout ends the
            // stage at once.
            case 2: {
                PeqManager mgr = (PeqManager) this.target;
                mgr.logger.d("LorvevelPeqMgr", "RspTimeoutTask()");
                boolean locked = false;
                try {
                    if ((locked = mgr.queueLock.tryLock() || mgr.queueLock.tryLock(5000, TimeUnit.MILLISECONDS))) {
                        mgr.rspTimer = null;
                        PeqStage stage = mgr.session.currentStage;
                        if (stage != null) {
                            // Only an unfinished stage is cancelled; a finished one leaves the
                            // session, the task field and the scheduler as they were.
                            if (!((EqCommand) stage).isFinished()) {
                                String stageName = ((EqCommand) mgr.session.currentStage).name;
                                mgr.logger.d("LorvevelPeqMgr", stageName + ": RspTimeoutTask");
                                // The task reference and the session's stage are cleared and the
                                // session is reset before the scheduler is released, so the next
                                // command starts from an emptied session.
                                mgr.rspTimeoutTask = null;
                                EqDeviceSession session = mgr.session;
                                session.currentStage = null;
                                session.reset();
                                mgr.host.unlockScheduler("LorvevelPEQ");
                                // Listeners get the name of the cancelled command.
                                mgr.listenerMgr.notifyMessage(stageName);
                            }
                        } else {
                            mgr.host.unlockScheduler("LorvevelPEQ");
                        }
                    }
                } catch (Exception e) {
                    mgr.logger.e(e);
                } finally {
                    if (locked) {
                        mgr.queueLock.unlock();
                    }
                }
                return;
            }
            // The state machine takes no queue lock. pendingTimeout is cleared and timedOut is set
            // before a message with what 32 is dispatched, so the machine's handler sees the flag
            // when it processes that message.
            case 3: {
                AncUserTriggerState sm = (AncUserTriggerState) this.target;
                LorvevelLogger logger = sm.logger;
                AncStateHolder holder = sm.holder;
                // With no holder the log shows null; otherwise it shows the name of the state at
                // holder.index.
                logger.d("AncUserTriggerStateMachine", (holder == null ? null : holder.states[holder.index].info.getName()) + ": ERROR_TIMEOUT");
                try {
                    sm.pendingTimeout = null;
                    sm.timedOut = true;
                    msg = new Message();
                    msg.what = 32;
                    sm.dispatchMessage(msg);
                    return;
                } catch (Exception e) {
                    logger.e(e);
                    return;
                }
            }
            // Cases 4 and 5 do no locking or retry: the fired timer just triggers one method on
            // the control.
            case 4: {
                AB1568DeviceControl ctrl = (AB1568DeviceControl) this.target;
                ctrl.sendLeAudioSubGroupResult();
                return;
            }
            case 5: {
                LorvevelDeviceControlImpl ctrl2 = (LorvevelDeviceControlImpl) this.target;
                ctrl2.reportLeAudioGroup();
                return;
            }
            case 6: {
                handleMmiTimeout();
                return;
            }
            case 7: {
                handleAltTimeout();
                return;
            }
            // Same sequence as case 0 for a manager running 1568 stages, under its own scheduler
            // name, with timeout listeners called directly from the listener map.
            default: {
                MmiManager mgr1568 = (MmiManager) this.target;
                mgr1568.logger.d("AirohaMmiMgr1568", "RspTimeoutTask()");
                mgr1568.rspTimeoutMs = 2000;
                boolean locked = false;
                try {
                    if ((locked = mgr1568.queueLock.tryLock() || mgr1568.queueLock.tryLock(5000, TimeUnit.MILLISECONDS))) {
                        mgr1568.rspTimer = null;
                        MmiStageHandler stage = (MmiStageHandler) mgr1568.currentStage;
                        if (stage != null) {
                            String stageName = ((Mmi1568Stage) stage).stageName;
                            mgr1568.logger.d("AirohaMmiMgr1568", stageName + ": RspTimeoutTask");

                            if (!((Mmi1568Stage) mgr1568.currentStage).doRetry()) {
                                synchronized (mgr1568) {
                                    if (mgr1568.stageQueue != null) {
                                        mgr1568.stageQueue.clear();
                                    }
                                }

                                ((MmiStageHandler) mgr1568.currentStage).getClass();
                                mgr1568.currentStage = null;
                                mgr1568.host.unlockScheduler("AirohaMMI1568");

                                if (mgr1568.started) {
                                    mgr1568.logger.d("AirohaMmiMgr1568", "doRetry() return false, stop");
                                    mgr1568.logger.d("AirohaMmiMgr1568", "gLorvevelMmiListenerMgr.onStopped()");
                                    ((AncListenerMgr) mgr1568.listenerMgr).notifyStopped(stageName);
                                } else {
                                    mgr1568.logger.d("AirohaMmiMgr1568", "gLorvevelMmiListenerMgr.onResponseTimeout()");
                                    for (MmiListener listener : (Collection<MmiListener>) ((AncListenerMgr) mgr1568.listenerMgr).listeners.values()) {
                                        if (listener != null) {
                                            listener.onResponseTimeout();
                                        }
                                    }
                                }
                            }
                        } else {
                            mgr1568.currentStage = null;
                            mgr1568.host.unlockScheduler("AirohaMMI1568");
                        }
                    }
                } catch (Exception e) {
                    mgr1568.logger.e(e);
                } finally {
                    if (locked) {
                        mgr1568.queueLock.unlock();
                    }
                }
            }
        }
    }
}
