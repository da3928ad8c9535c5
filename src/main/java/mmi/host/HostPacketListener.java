/*
 * Takes raw host packets and uses them to drive the queue of MMI stages held by the shared
 * manager. Each packet is handled under the manager's queueLock. From the packet it reads an id
 * (bytes 4 and 5) and a type (byte 1), offers the packet to the manager's notify checks, and then
 * matches it against the current stage. A matched response stops the response timer and goes to
 * the stage. The outcome then decides the next step: the stage stays current when complete,
 * listeners are told of a success before the next stage starts, or on a failure that stops the run
 * the queue is cleared and listeners get a stop notice. MmiHostStateListener locks the same
 * manager state. Schedule timeouts are ignored.
 */
package mmi.host;

import app.lorvevel.mmi.MmiManager;
import app.lorvevel.mmi.MmiListenerMgr;
import mmilistener.AncNotifyListener;
import tws.MmiStage;
import util.hex.HexUtils2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.concurrent.TimeUnit;

/**
 * 处理接收的 Host 数据包，根据MMI数据进行逻辑处理
 */
public final class HostPacketListener
        implements HostDataListener {
    public final MmiManager manager;

    public HostPacketListener(MmiManager lorvevelMmiMgr) {
        manager = lorvevelMmiMgr;
    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        try {
            // Takes the lock at once if it is free, otherwise waits up to 5000 ms. If both
            // attempts fail the body is skipped, and the method falls through to return true
            // without handling the packet.
            if (manager.queueLock.tryLock()
                    || manager.queueLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                // value[5] ~ value[4]
                int raceId = HexUtils2.bytesToUnsignedShort(bytes[5], bytes[4]);
                // A packet shorter than six bytes throws here; the exception is logged and the
                // packet counts as handled (true).
                byte raceType = bytes[1];
                // Audio-path and status notifications are consumed before any stage matching, so
                // they never reach the current stage.
                if (MmiManager.isAudioPathNotify(manager, raceId, bytes, raceType)
                        || MmiManager.isStatusNotify(manager, raceId, bytes)) {
                    return true;
                }
                // Once the RHO done check matches, the packet is only logged and the method
                // returns false.
                if (MmiManager.isRhoDone(manager, raceId, bytes, raceType)) {
                    manager.logger.d("LorvevelMmiMgr", "RHO Done");
                } else {
                    // checkPartner runs for every packet that is not RHO done, whether or not a
                    // stage is waiting.
                    MmiManager.checkPartner(manager, raceId, bytes, raceType);
                    // With no current stage, only packets accepted by isUnknownNotify are
                    // consumed; all others return false.
                    if (manager.currentStage == null) {
                        if (MmiManager.isUnknownNotify(manager, bytes)) {
                            return true;
                        }
                    } else if (!((MmiStage) manager.currentStage).waitingResponse) {
                        // 收到的响应即使对的上也不管了
                        manager.logger.d("LorvevelMmiMgr", "mIsWaitingResp == false");
                    } else {
                        manager.logger.d("LorvevelMmiMgr", "packet: " + HexUtils2.joinHex("", bytes));
                        // A packet whose id or type the stage does not expect is logged and
                        // returns false, and the stage keeps waiting.
                        if (((MmiStage) manager.currentStage).matchesResponse(raceId, raceType, bytes)) {
                            // The timer is stopped before the response is handled, because the
                            // awaited reply has now arrived.
                            manager.stopRspTimer();
                            ((MmiStage) manager.currentStage).handleResponse(raceId, bytes, raceType);
                            // A completed stage returns true without polling the queue, so it
                            // stays as currentStage.
                            if (((MmiStage) manager.currentStage).isComplete) {
                                // 如果当前阶段已完成
                                _COMPLETE_:
                                {
                                    return true;
                                }
                            } else if (((MmiStage) manager.currentStage).isSuccessful) {
                                // 如果当前阶段成功
                                String stageName = ((MmiStage) manager.currentStage).stageName;
                                // Null entries in the listener map are skipped.
                                for (AncNotifyListener callback : (java.util.Collection<AncNotifyListener>) ((MmiListenerMgr) manager.listenerMgr).listeners
                                        .values()) {
                                    if (callback != null) {
                                        // 回调给上层当前执行的阶段
                                        callback.OnRespSuccess(stageName);
                                    }
                                }
                            } else {
                                // When shouldStop is true the method returns right away and leaves
                                // the queue and stage untouched.
                                if (((MmiStage) manager.currentStage).shouldStop()) {
                                    return true;
                                }
                                // A failure ends the whole run if the manager is started or the
                                // stage asks to stop on failure; otherwise it falls through and
                                // the next queued stage begins.
                                if (manager.started
                                        || ((MmiStage) manager.currentStage).stopWhenFailed) {
                                    manager.logger.d("LorvevelMmiMgr", "stop when fail");
                                    manager.rspTimeoutMs = 2000;
                                    // The name is read before currentStage is cleared, so
                                    // notifyStopped can still report which stage failed.
                                    String stageName = ((MmiStage) manager.currentStage).stageName;
                                    // The queue is cleared while holding the manager's monitor, in
                                    // addition to queueLock.
                                    synchronized (manager) {
                                        if (manager.stageQueue != null) {
                                            manager.stageQueue.clear();
                                        }
                                    }
                                    manager.currentStage = null;
                                    manager.host.unlockScheduler("LorvevelMMI");
                                    manager.logger.d(
                                            "LorvevelMmiMgr", "gLorvevelMmiListenerMgr.onStopped()");
                                    ((MmiListenerMgr) manager.listenerMgr).notifyStopped(stageName);
                                    return true;
                                }
                            }
                            // Reached on success or on a tolerated failure. With no stage left,
                            // the LorvevelMMI scheduler lock is released.
                            manager.currentStage = manager.stageQueue.poll();
                            if (manager.currentStage != null) {
                                manager.logger.d(
                                        "LorvevelMmiMgr",
                                        "mCurrentStage = "
                                                + ((MmiStage) manager.currentStage).stageName);
                                ((MmiStage) manager.currentStage).begin();
                            } else {
                                manager.logger.d("LorvevelMmiMgr", "mCurrentStage == null");
                                manager.host.unlockScheduler("LorvevelMMI");
                            }
                            return true;
                        } else {
                            manager.logger.d("LorvevelMmiMgr", "not the expected race ID or Type");
                        }
                    }
                }
                // false tells the caller that no stage consumed the packet.
                return false;
            }
        } catch (Exception ex) {
            // Exceptions, including an interrupt during tryLock, are logged, and the method then
            // returns true.
            manager.logger.e(ex);
        } finally {
            // The check is needed because the lock may never have been taken when both tryLock
            // attempts fail.
            if (manager.queueLock.isHeldByCurrentThread()) {
                manager.queueLock.unlock();
            }
        }
        return true;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData txScheduledData) {
    }
}
