/*
 * Routes each incoming host packet through the MMI manager's stage queue. Under the manager's
 * queue lock it first lets the notify handlers claim the packet, then checks it against the
 * current stage and feeds a match to that stage. After that it retries the stage, abandons the
 * whole queue, or starts the next queued stage. The manager's currentStage, stageQueue, response
 * timer and scheduler lock are shared with RspTimeoutTask, which takes the same lock, so a
 * response and a timeout for one stage are handled one at a time.
 */
package app.lorvevel.mmi;

import nvkey.CommandBuilder2;
import nvkey.FlowStage;
import util.hex.HexUtils2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class MmiHostDataListener implements HostDataListener {
    /**
     * Owner of every piece of state this listener reads and changes; each packet is judged against
     * its current stage and queue.
     */
    public final MmiManager manager;

    public MmiHostDataListener(MmiManager manager) {
        this.manager = manager;
    }

    // Returns false only when the packet was not taken as the current stage's response.
    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        this.manager.logger.d("AirohaMmiMgr158x", "onHostPacketReceived");
        boolean locked = false;
        try {
            // Tries the lock at once, then waits up to 5 s; if it still can't be had, the packet
            // is dropped but reported as handled with true.
            if (!manager.queueLock.tryLock()) {
                if (!manager.queueLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                    return true;
                }
            }
            locked = true;
            // The id comes from bytes 4 and 5 and the type from byte 1, so a packet shorter than 6
            // bytes throws here and lands in the catch, which logs it and returns true.
            int raceId = HexUtils2.bytesToUnsignedShort(bytes[5], bytes[4]);
            byte type = bytes[1];


            // Notifications are claimed before any stage matching, so they never reach the stage
            // that is waiting for a response.
            if (MmiManager.isShareModeNotify158x(manager, raceId, bytes, type)) {
                return true;
            }

            if (MmiManager.isStatusNotify158x(manager, raceId, bytes)) {
                return true;
            }

            // Called for its effect on every packet that is not a notify, whether or not a stage
            // is waiting.
            MmiManager.checkPartner158x(manager, raceId, bytes, type);

            FlowStage current = (FlowStage) manager.currentStage;
            if (current == null) {
                return false;
            }

            if (!((CommandBuilder2) current).isWaitingResp) {
                manager.logger.d("AirohaMmiMgr158x", "mIsWaitingResp == false");
                return false;
            }
            manager.logger.d("AirohaMmiMgr158x", "packet: " + HexUtils2.joinHex("", bytes));
            if (!((CommandBuilder2) manager.currentStage).matchesResponse(raceId, type, bytes)) {
                manager.logger.d("AirohaMmiMgr158x", "not the expected race ID or Type");
                return false;
            }
            // The timer is stopped before the stage handles the response, so a timeout cannot fire
            // for a stage whose answer is already being processed.
            manager.stopRspTimer();
            ((CommandBuilder2) manager.currentStage).handleResponse(raceId, bytes, type);
            if (((CommandBuilder2) manager.currentStage).succeeded) {
                ((MmiListenerMgr) manager.listenerMgr).notifyRespSuccess(((CommandBuilder2) manager.currentStage).stageName);
            } else {
                // A true retry leaves this stage current and the queue untouched; the lock is
                // released by finally.
                if (((CommandBuilder2) manager.currentStage).doRetry()) {
                    return true;
                }
                // Once retries are used up, a started manager abandons the whole flow, while a
                // manager that is not started falls through and moves on to the next queued stage.
                if (manager.started) {
                    manager.logger.d("AirohaMmiMgr158x", "stop when fail");
                    manager.rspTimeoutMs = 2000;
                    // The name is read before currentStage is nulled, because notifyStopped needs
                    // it afterwards.
                    String name = ((CommandBuilder2) manager.currentStage).stageName;
                    synchronized (manager) {
                        ConcurrentLinkedQueue queue = manager.stageQueue;
                        if (queue != null) {
                            queue.clear();
                        }
                    }
                    ((FlowStage) (manager.currentStage)).getClass();
                    manager.currentStage = null;
                    manager.host.unlockScheduler("AirohaMMI158x");
                    manager.logger.d("AirohaMmiMgr158x", "gLorvevelMmiListenerMgr.onStopped()");
                    ((MmiListenerMgr) manager.listenerMgr).notifyStopped(name);
                    return true;
                }
                ((FlowStage) (manager.currentStage)).getClass();
            }
            // Reached after a success or a tolerated failure; polling an empty queue gives null,
            // which ends the flow and releases the scheduler.
            manager.currentStage = (FlowStage) manager.stageQueue.poll();
            if (manager.currentStage != null) {
                manager.logger.d("AirohaMmiMgr158x", "mCurrentStage = " + ((CommandBuilder2) manager.currentStage).stageName);
                ((CommandBuilder2) manager.currentStage).start();
                return true;
            }
            manager.logger.d("AirohaMmiMgr158x", "mCurrentStage == null");
            manager.host.unlockScheduler("AirohaMMI158x");
            return true;
        } catch (Exception e) {
            manager.logger.e(e);
            return true;
        } finally {
            // locked is set only after a lock was acquired, so the early return on a failed wait
            // does not unlock.
            if (locked) {
                manager.queueLock.unlock();
            }
        }
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData itxScheduledData) {
    }
}
