/*
 * Feeds packets from the host into the manager's staged request/response sequence. Each packet is
 * handled while holding the stage queue's lock, so it runs one at a time with other code that
 * clears that queue under the same lock. A share-mode notification is answered directly. Other
 * packets go first to the manager's own handler, then to the current stage, which must be waiting
 * for a response and must accept the packet. When a stage accepts a packet, its outcome decides
 * whether it retries, stops the sequence, or lets the next queued stage start sending.
 */
package app.mmi;

import util.hex.HexUtils2;

import callback.CommandCallback2;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblogger.LorvevelLogger;

import mmi.stage.MmiStage;
import mmi.stage.ResponseMatcher;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MmiDataListener implements HostDataListener {
    public final MmiManager manager;

    public MmiDataListener(MmiManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onHostPacketReceived(byte[] packet) {
        synchronized ((ConcurrentLinkedQueue) this.manager.stageQueue) {
            // Bytes 1, 4 and 5 are read below, so shorter packets are rejected before any
            // indexing.
            if (packet == null || packet.length < 6) {
                return false;
            }
            int raceId = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
            byte raceType = packet[1];
            MmiManager manager = this.manager;
            // Share-mode notifications are consumed here and never reach the stage logic. The
            // callback fires only when byte 7 is zero, and it receives byte 8.
            if (raceType == 93 && raceId == 5121 && packet.length >= 7) {
                ((LorvevelLogger) manager.logger).d("LorvevelMmiMgr", "isDeviceShareModeNotify");
                if (packet.length >= 9 && packet[7] == 0) {
                    ((CommandCallback2) manager.callback).onShareModeNotify(packet[8]);
                }
                return true;
            }
            // Packets the manager handles itself skip stage matching and fall through to the final
            // return true.
            if (!MmiManager.tryHandlePacket(manager, raceId, packet)) {
                ResponseMatcher responseMatcher = (ResponseMatcher) this.manager.currentStage;
                // With no stage in progress, the packet is reported as unexpected and treated as
                // not consumed.
                if (responseMatcher == null) {
                    MmiManager.handleUnexpectedPacket(this.manager, raceId, packet);
                    return false;
                }
                // A stage whose response timer is not running is not waiting, so stray or late
                // replies are ignored.
                if (!((MmiStage) responseMatcher).rspTimerRunning) {
                    ((LorvevelLogger) this.manager.logger).d("LorvevelMmiMgr", "mIsWaitingResp == false");
                    return false;
                }
                if (!responseMatcher.isExpectedResp(raceId, raceType, packet)) {
                    ((LorvevelLogger) this.manager.logger).d("LorvevelMmiMgr", "not the expected race ID or Type");
                    return false;
                }
                // The timer is stopped before onResponse, so it cannot report a timeout for a
                // stage that has already been answered.
                this.manager.stopRspTimer();
                ((MmiStage) this.manager.currentStage).onResponse(raceId, packet, raceType);
                if (((MmiStage) this.manager.currentStage).responseSuccess) {
                    MmiManager succeeded = this.manager;
                    String stageName = ((MmiStage) succeeded.currentStage).stageName;
                    ((CommandCallback2) succeeded.callback).onStageSuccess(stageName);
                } else {
                    // A retrying stage stays current and nothing is taken from the queue.
                    if (((MmiStage) this.manager.currentStage).doRetry()) {
                        return true;
                    }
                    MmiManager failed = this.manager;
                    // A failure stops the sequence only when the manager stops on fail or the
                    // stage is pending. Otherwise the next stage runs, just as after a success.
                    if (failed.stopOnFail || ((MmiStage) failed.currentStage).pending) {
                        ((LorvevelLogger) failed.logger).d("LorvevelMmiMgr", "stop when fail");
                        MmiManager stopping = this.manager;
                        // Stopping resets timeoutMs to 2000, drops the current stage and empties
                        // the queue. It then reports the failed stage and releases the scheduler.
                        stopping.timeoutMs = 2000;
                        String stageName = ((MmiStage) stopping.currentStage).stageName;
                        stopping.currentStage = null;
                        synchronized (stopping) {
                            ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) stopping.stageQueue;
                            if (concurrentLinkedQueue != null) {
                                concurrentLinkedQueue.clear();
                            }
                        }
                        ((CommandCallback2) this.manager.callback).onStageFailed(stageName);
                        ((AbstractHost) this.manager.host).unlockScheduler("LorvevelMMI");
                        return true;
                    }
                }
                MmiManager next = this.manager;
                // The next stage comes from the head of the queue. poll returns null when the
                // queue is empty.
                next.currentStage = (ResponseMatcher) ((ConcurrentLinkedQueue) next.stageQueue).poll();
                MmiManager current = this.manager;
                // With no stage left, the scheduler is unlocked for LorvevelMMI.
                if ((ResponseMatcher) current.currentStage != null) {
                    ((LorvevelLogger) current.logger).d("LorvevelMmiMgr", "mCurrentStage = " + ((MmiStage) this.manager.currentStage).stageName);
                    ((MmiStage) this.manager.currentStage).startSending();
                } else {
                    ((LorvevelLogger) current.logger).d("LorvevelMmiMgr", "mCurrentStage == null");
                    ((AbstractHost) this.manager.host).unlockScheduler("LorvevelMMI");
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public final void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {
    }
}
