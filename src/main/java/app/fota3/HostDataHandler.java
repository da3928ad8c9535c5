/*
 * Handles each packet the host link receives while a FOTA stage runs, all under FotaManager.lock.
 * A packet is claimed, returning true, only when a current stage is waiting for a response and
 * accepts the packet's type and id; it then goes to the stage's handleResponse. Stage errors are
 * reported with a message and error state 1. When the stage completes, the manager finishes it,
 * reports progress, may rebuild the stage queue from the stage's skip type, and starts the next
 * stage, or tells every listener the run is complete when none is left. An unfinished stage
 * reports progress and sets the shared retry flag from the returned status.
 */
package app.fota3;

import android.util.Log;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.Collection;
import java.util.LinkedList;

import stage.FotaStage;
import stage.FotaStageBase;
import stage.StageType;
import fota.FotaCommandType;
import fota.FotaResult;
import util.hex.HexUtils2;

public final class HostDataHandler implements HostDataListener
{

    public final FotaManager manager;

    public HostDataHandler(FotaManager paramFotaManager)
    {
        manager = paramFotaManager;
    }

    /**
     * @noinspection all
     */
    public boolean onHostPacketReceived(byte[] payload)
    {
        synchronized (FotaManager.lock)
        {
            final FotaStageBase gs = manager.currentStage;
            if (gs == null) {
                // With no stage, or no pending wait, the packet is not taken as a FOTA response.
                return false;
            }

            if (!((FotaStage) gs).waitingResp)
            {
                manager.logger.d("Airoha1562FotaMgr", "mIsWaitingResp == false");
                return false;
            }

            // The id is read from bytes 4 and 5 and the type from byte 1, so the payload needs at
            // least six bytes; a shorter array throws.
            int raceId = HexUtils2.bytesToUnsignedShort(payload[5], payload[4]);
            byte raceType = payload[1];

            manager.logger.d("Airoha1562FotaMgr", "received raceId: " + String.format("%04X", raceId) + ", raceType: " + String.format("%02X", Integer.valueOf(raceType)));
            if (!((FotaStage) gs).matchesResponse(raceType, raceId, payload))
            {
                manager.logger.d("Airoha1562FotaMgr", "not the expected race ID or Type");
                return false;
            }

            // A stopped stage still claims a matching packet but does not handle it.
            if (((FotaStage) manager.currentStage).stopped)
            {
                manager.logger.d("Airoha1562FotaMgr", "mCurrentStage.isStopped()");
                return true;
            }

            byte status = ((FotaStage) manager.currentStage).handleResponse(raceId, raceType, payload);
            manager.logger.d("Airoha1562FotaMgr", "status = " + HexUtils2.byteToHex(status));
            // A status of -4 leaves the packet unclaimed, with no state update, counter change or
            // progress report.
            if (status == -4) {
                return false;
            }

            manager.updateStageState();
            if (manager.currentStage.isErrorOccurred())
            {
                manager.logger.d("Airoha1562FotaMgr", "mCurrentStage.isErrorOccurred()");
                ((FotaStage) manager.currentStage).clearError();

                FotaStage errStage = (FotaStage) manager.currentStage;
                FotaCommandType errType = errStage.errorCommand;
                FotaResult errResult = errStage.errorResult;
                // A missing message is filled with String.valueOf of the result, so listeners
                // always receive text.
                if (errStage.errorMessage == null) {
                    errStage.errorMessage = String.valueOf(errStage.errorResult);
                }
                manager.notifier.notifyAppListenerErrorWithMessage(errType, errResult,
                        errStage.errorMessage);
                FotaManager.notifyErrorState(manager, (byte) 1);
                return true;
            }

            // Each handled, error-free response lowers the static sentCmdCount by one;
            // DelayedCmdTask and each stage start set it back to 0.
            FotaStage.sentCmdCount--;
            manager.logger.d("Airoha1562FotaMgr", "got Rsp gSentCmdCount = " + FotaStage.sentCmdCount);
            // Read before finishStage runs; both progress reports below use these values.
            int progress = ((FotaStage) manager.currentStage).progress;
            int total = ((FotaStage) manager.currentStage).total;
            if (manager.currentStage.isCompleted())
            {
                manager.logger.d("Airoha1562FotaMgr", "Completed: " + manager.currentStage.getClass().getSimpleName());
                manager.finishStage();
                manager.reportProgress(manager.progressStep, manager.currentStage, progress, total);

                String tag = manager.currentStage.getClass().getSimpleName();
                FotaStage currentStage = (FotaStage) manager.currentStage;
                Log.d(currentStage.tag, "mSkipType:" + currentStage.skipType.toString());
                StageType skipType = currentStage.skipType;
                LinkedList<?> skipList = null;

                // skipList is looked up only when the skip type is not None.
                if (skipType != StageType.None)
                {
                    Log.d(currentStage.tag, "mSkipType:" + currentStage.skipType.toString());
                    StageType s = currentStage.skipType;
                    skipList = (LinkedList<?>) currentStage.skipMap.get(s);
                    if (skipList != null) {
                        skipList.size();
                    }
                }

                // The compare, erase, program, compare-erase and client-erase skip types always
                // rebuild the queue; Sinlge_StateUpdate_stages and All_stages do so only when
                // skipMap has an entry for the type. All_stages without an entry sends
                // onInterrupted to each listener and keeps the old queue.
                switch (skipType)
                {
                    case Compare_stages:
                    case Erase_stages:
                    case Program_stages:
                    case CompareErase_stages:
                    case Client_Erase_stages:
                        manager.stageQueue = manager.buildStageQueue(skipType);
                        break;
                    case Sinlge_StateUpdate_stages:
                        if (skipList != null) {
                            manager.stageQueue = manager.buildStageQueue(skipType);
                        }
                        break;
                    case All_stages:
                        if (skipList == null)
                        {
                            for (FotaListener listener : (Collection<FotaListener>) manager.notifier.listeners.values())
                            {
                                if (listener != null) {
                                    listener.onInterrupted();
                                }
                            }
                            break;
                        }

                        manager.stageQueue = manager.buildStageQueue(skipType);
                        break;
                    default:
                        break;
                }

                // The next stage is taken from the head of the queue, possibly the rebuilt one; an
                // empty queue leaves currentStage null and ends the run.
                manager.currentStage = (FotaStageBase) manager.stageQueue.poll();
                if (manager.currentStage != null)
                {
                    // The counter starts from 0 for the new stage before start() is called.
                    FotaStage.sentCmdCount = 0;
                    String started = "Started: " + manager.currentStage.getClass().getSimpleName();
                    manager.notifier.logger.d("Airoha1562FotaListenerMgr", started);
                    // Listeners have no callback for a stage start.
                    for (FotaListener listener : (Collection<FotaListener>) manager.notifier.listeners.values())
                    {
                    }
                    ((FotaStage) manager.currentStage).start();
                }
                else
                {
                    manager.logger.d("Airoha1562FotaMgr", "notifyAppListenerCompleted");
                    // Both static flags are cleared before the listeners' onCompleted runs.
                    FotaManager.fotaActive = false;
                    FotaStage.retrying = false;
                    "Completed:".concat(tag);
                    for (FotaListener listener : (Collection<FotaListener>) manager.notifier.listeners.values())
                    {
                        if (listener != null) {
                            listener.onCompleted();
                        }
                    }
                }
                // The scheduler is unlocked after every completed stage, whether or not another
                // one starts.
                manager.mLinker.unlockScheduler("LorvevelFOTA");
            }
            else
            {
                manager.reportProgress(manager.progressStep, manager.currentStage, progress, total);
                // Statuses -48 and -47 set the shared retrying flag; any other status clears it.
                if (status == -48 || status == -47)
                {
                    FotaStage.retrying = true;
                }
                else
                {
                    FotaStage.retrying = false;
                }
                // Hands the received type to the manager for the stage still in progress.
                FotaManager.handleRaceType(manager, raceType);
            }
            return true;
        }
    }

    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData)
    {
    }

}
