/*
 * Routes incoming host packets through the MmiManager's stage queue. Under the manager's queue
 * lock it reads a race ID and a type from each packet and lets the notify handlers and the partner
 * check see the packet first. It then offers the packet to the current stage, but only when that
 * stage is waiting for a response. A matching packet stops the response timer and is handled.
 * Success notifies listeners and moves to the next queued stage, while failure on a started
 * manager clears the queue, releases the scheduler and reports the stop.
 */
package lorvevel.mmi;

import app.lorvevel.mmi.MmiManager;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import event.MmiListenerHub;
import mmilistener.AncNotifyListener;

import mmistage.MmiStage;
import app.lorvevel.mmi.stage.MmiStageHandler;

import util.hex.HexUtils2;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class MmiPacketListener implements HostDataListener {

    public final MmiManager manager;

    public MmiPacketListener(MmiManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onHostPacketReceived(byte[] packet) {
        try {
            // Tries the lock at once, then waits up to 5000 ms; if both attempts fail, the packet
            // is not processed and true is returned.
            if (manager.queueLock.tryLock() || manager.queueLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                // Race ID comes from bytes 4 and 5 and type from byte 1; a packet shorter than six
                // bytes throws, which is logged and returns true.
                int raceId = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
                byte type = packet[1];

                // Share-mode and status notifications end handling here and never reach the
                // current stage.
                if (MmiManager.isShareModeNotify1568(manager, raceId, packet, type))
                    return true;
                if (MmiManager.isStatusNotify1568(manager, raceId, packet))
                    return true;

                // Runs for every packet that gets this far but does not end handling.
                MmiManager.checkPartner1568(manager, raceId, packet, type);

                // No stage in progress, so the packet is left unhandled.
                if (manager.currentStage == null) {
                    return false;
                }
                if (!((MmiStage) manager.currentStage).isWaitingResp) {
                    manager.logger.d("AirohaMmiMgr1568", "mIsWaitingResp == false");
                } else {
                    manager.logger.d("AirohaMmiMgr1568", "packet: " + HexUtils2.joinHex("", packet));

                    if (((MmiStage) manager.currentStage).matches(raceId, type, packet)) {
                        // Stops the timer before handle, so a timeout cannot fire for a stage that
                        // already has its response.
                        manager.stopRspTimer();

                        ((MmiStage) manager.currentStage).handle(raceId, packet, type);

                        if (((MmiStage) manager.currentStage).succeeded) {
                            MmiListenerHub listener = (MmiListenerHub) manager.listenerMgr;
                            String stageName = ((MmiStage) manager.currentStage).name;
                            // Null entries in the listener map are skipped.
                            for (AncNotifyListener mmiListener : (Collection<AncNotifyListener>) listener.listeners.values()) {
                                if (mmiListener != null) {
                                    mmiListener.OnRespSuccess(stageName);
                                }
                            }
                        } else if (!((MmiStage) manager.currentStage).isFinished()) {
                            if (manager.started) {
                                manager.logger.d("AirohaMmiMgr1568", "stop when fail");
                                // Sets the response timeout back to 2000 ms before stopping.
                                manager.rspTimeoutMs = 2000;

                                String stageName = ((MmiStage) manager.currentStage).name;
                                synchronized (manager) {
                                    // Clearing under the manager's monitor keeps the other queued
                                    // stages from running after the failure.
                                    if (manager.stageQueue != null) {
                                        manager.stageQueue.clear();
                                    }
                                }

                                manager.currentStage.getClass();

                                manager.currentStage = null;
                                // Releases the scheduler, since no stage is left to run.
                                manager.host.unlockScheduler("AirohaMMI1568");
                                manager.logger.d("AirohaMmiMgr1568", "gLorvevelMmiListenerMgr.onStopped()");
                                ((MmiListenerHub) manager.listenerMgr).notifyStopped(stageName);
                                return true;
                            } else {
                                manager.currentStage.getClass();
                            }
                        } else {
                            // Finished without success: returns without advancing the queue, so
                            // the current stage stays in place.
                            return true;
                        }

                        // Move on to the next queued stage, or release the scheduler when none is left
                        manager.currentStage = (MmiStageHandler) manager.stageQueue.poll();
                        // When started is false, a failed stage also gets here, and the queue
                        // advances just as it does after a success.
                        if (manager.currentStage != null) {
                            manager.logger.d("AirohaMmiMgr1568", "mCurrentStage = " + ((MmiStage) manager.currentStage).name);
                            ((MmiStage) manager.currentStage).start();
                        } else {
                            manager.logger.d("AirohaMmiMgr1568", "mCurrentStage == null");
                            manager.host.unlockScheduler("AirohaMMI1568");
                        }
                        return true;
                    } else {
                        manager.logger.d("AirohaMmiMgr1568", "not the expected race ID or Type");
                    }
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            manager.logger.e(e);
            return true;
        } finally {
            // Unlocks only if this thread holds the lock, since both tryLock calls can fail.
            if (manager.queueLock.isHeldByCurrentThread()) {
                manager.queueLock.unlock();
            }
        }

        // Reached when the stage is not waiting or the packet does not match.
        return false;
    }

    @Override
    public final void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
        // no-op
    }
}
