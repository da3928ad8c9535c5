/*
 * Receives raw RACE packets from the host for a FotaManager and advances its stage sequence. It
 * holds the manager's lock while it handles abort state and reads the race id and type from the
 * packet header. It passes every other packet to processRacePacket, then checks whether the
 * current stage is waiting and the packet matches. A successful, completed stage advances
 * progress, rebuilds stageQueue according to its skip type, sends the next stage's command and
 * unlocks the scheduler. A failed stage is marked, reported to listeners and answered with a
 * response byte.
 */
package lorvevel.fota;

import lorvevel.fota.stage.RacePacketHandler;
import lorvevel.fota.stage.RaceStage;
import lorvevel.fota.stage.StageType;
import fota.FotaCommandType;
import fota.FotaResult;
import app.lorvevel.control.FotaControlImpl;
import app.lorvevel.control.FotaInfoReceiver;
import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import util.hex.HexUtils2;

public final class RacePacketListener implements HostDataListener {
    public final FotaManager outer;

    public RacePacketListener(FotaManager manager) {
        outer = manager;
    }

    @Override
    public final boolean onHostPacketReceived(byte[] packet) {
        // Acquire lock with 5s timeout; the finally block releases it on every path
        try {
            // A non-blocking attempt comes first; only if the lock is busy does the thread wait up
            // to 5000 ms, and if it still cannot get the lock the packet is dropped with true.
            if (!outer.lock.tryLock() && !outer.lock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                return true;
            }

            // If abort pending, clear flags
            if (outer.abortPending) {
                outer.fotaStarted = false;
                outer.resumeOnConnect = false;
                outer.resumeFlag = false;
                return false;
            }

            // Parse RACE id (word) and type
            int raceIdWord = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
            byte raceType = packet[1];

            // Check abort race
            if (FotaManager.isAbortPacket(outer, raceIdWord, packet, raceType)) {
                // Setting abortPending here makes the check above reject all following packets as
                // well.
                outer.abortPending = true;
                outer.fotaStarted = false;
                outer.resumeOnConnect = false;
                outer.resumeFlag = false;
                outer.clearState();
                outer.cancelTimer();
                return false;
            }

            // Dispatch race packet
            outer.processRacePacket(raceType, raceIdWord, packet);

            RacePacketHandler currentStage = outer.currentStage;
            if (currentStage == null) {
                return false;
            }
            // cmdReceived false means the stage is not waiting for a response, so the packet is
            // ignored past this point.
            if (!((RaceStage) currentStage).cmdReceived) {
                outer.logger.d("LorvevelRaceFotaMgr", "mIsWaitingResp == false");
                return false;
            }
            outer.logger.d("LorvevelRaceFotaMgr", "[received] raceId: " + String.format("%04X", raceIdWord) + ", raceType: " + String.format("%02X", (int) raceType));
            outer.logger.d("LorvevelRaceFotaMgr", "mCurrentStage is " + ((RaceStage) outer.currentStage).stageState);

            // Check corresponding command and response types
            boolean matchesExpected = ((RaceStage) outer.currentStage).matchesResponse(raceIdWord, raceType, packet);
            if (!matchesExpected) {
                outer.logger.d("LorvevelRaceFotaMgr", "not the expected race ID or Type");
                return false;
            }

            currentStage = outer.currentStage;
            // When raceCmdStatus is set, the response is not parsed; runPending runs unless a
            // restart is already pending.
            if (((RaceStage) currentStage).raceCmdStatus) {
                if (!outer.restartPending) {
                    outer.runPending();
                }
            } else {
                // Let the current stage handle the response
                ((RaceStage) currentStage).parseResponse(raceIdWord, packet, raceType);
                if (outer.currentStage.isRespStatusSuccess()) {
                    // While a resume is flagged the timer is left running, and it is cancelled
                    // only for a normal session.
                    if (!outer.resumeOnConnect) {
                        outer.cancelTimer();
                    }

                    RaceStage stage = (RaceStage) outer.currentStage;
                    if (!stage.hasError) {
                        // Success path: update progress and broadcast
                        int progress = stage.progress;
                        RacePacketHandler finishedStage = outer.currentStage;
                        int total = ((RaceStage) finishedStage).total;

                        if (finishedStage.isCompleted()) {
                            outer.logger.d("LorvevelRaceFotaMgr", "Completed: ".concat(outer.currentStage.getClass().getSimpleName()));
                            outer.advanceStage(outer.stageHandler, outer.currentStage, progress, total);

                            // handle skip logic
                            RaceStage completedStage = (RaceStage) outer.currentStage;
                            completedStage.logger.d(completedStage.tag, "mSkipType:" + completedStage.skipType.toString());
                            StageType skipType = completedStage.skipType;
                            LinkedList skipped;
                            if (skipType != StageType.None) {
                                RaceStage skipStage = (RaceStage) outer.currentStage;
                                skipStage.logger.d(skipStage.tag, "mSkipType:" + skipStage.skipType.toString());
                                skipped = (LinkedList) skipStage.skipQueues.get(skipStage.skipType);
                                if (skipped != null) {
                                    skipped.size();
                                }
                                // For a stage of type All_stages, every listener of kind 0 has its
                                // FotaControlImpl target marked as transferring.
                                if (((RaceStage) outer.currentStage).getStageType() == StageType.All_stages) {
                                    for (FotaInfoReceiver receiver : (Collection<FotaInfoReceiver>) outer.broadcaster.listeners.values()) {
                                        if (receiver != null && receiver.kind == 0) {
                                            ((FotaControlImpl) receiver.target).transferring = true;
                                        }
                                    }
                                }
                            } else {
                                skipped = null;
                            }

                            // Behavior depending on skip type
                            switch (skipType) {
                                case All_stages:
                                    // All_stages with no skip queue sends INTERRUPTED to the state
                                    // machine of each listener whose kind is not 0 and leaves
                                    // stageQueue as it is; with a skip queue it rebuilds
                                    // stageQueue like the other skip types.
                                    if (skipped == null) {
                                        for (FotaInfoReceiver receiver : (Collection<FotaInfoReceiver>) outer.broadcaster.listeners.values()) {
                                            if (receiver != null && receiver.kind != 0) {
                                                ((FotaManager) receiver.target).stateMachine.onEvent(FotaResult.INTERRUPTED);
                                            }
                                        }
                                        break;
                                    }
                                    outer.stageQueue = outer.buildStageQueue(skipType);
                                    break;
                                case Compare_stages:
                                case Erase_stages:
                                case Program_stages:
                                case CompareErase_stages:
                                case Partner_Erase_stages:
                                    outer.stageQueue = outer.buildStageQueue(skipType);
                                    break;
                                case Single_StateUpdate_stages:
                                    // Single_StateUpdate_stages rebuilds the queue only when a
                                    // skip queue exists for it.
                                    if (skipped != null) {
                                        outer.stageQueue = outer.buildStageQueue(skipType);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // pick next stage
                            outer.currentStage = (RacePacketHandler) outer.stageQueue.poll();
                            if (outer.currentStage != null) {
                                outer.broadcaster.notifyAppListenerMessage("Started: " + outer.currentStage.getClass().getSimpleName());
                                ((RaceStage) outer.currentStage).sendCommand();
                            } else {
                                for (FotaInfoReceiver fotaInfoReceiver : (Collection<FotaInfoReceiver>) outer.broadcaster.listeners.values())
                                    ;
                            }
                            // The scheduler is unlocked only after the next stage's command has
                            // been sent.
                            outer.host.unlockScheduler("LorvevelFOTA");
                            return true;
                        }
                        // A stage that succeeded but is not yet complete only reports progress and
                        // then passes raceType to handleUnknownPacket.
                        outer.advanceStage(outer.stageHandler, outer.currentStage, progress, total);
                        FotaManager.handleUnknownPacket(outer, raceType);
                        return true;
                    }

                    stage.markError();
                    FotaEventBroadcaster bc = outer.broadcaster;
                    RaceStage errStage = (RaceStage) outer.currentStage;
                    FotaCommandType st = errStage.stageState;
                    FotaResult events = errStage.stateEvent;
                    // When the stage set no message, the text of its stateEvent is used, so
                    // listeners never get a null message.
                    if (errStage.errorMessage == null) {
                        errStage.errorMessage = String.valueOf(errStage.stateEvent);
                    }
                    bc.notifyAppListenerError(st, events, errStage.errorMessage);
                    outer.sendResponse((byte) 0x01);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a stage or a short packet, is logged and reported
            // as handled with true.
            outer.logger.e(e);
            return true;
        } finally {
            outer.lock.unlock();
        }

        return true;
    }

    @Override
    public final void onHostScheduleTimeout(TxScheduler.ITxScheduledData packet) {
    }
}
