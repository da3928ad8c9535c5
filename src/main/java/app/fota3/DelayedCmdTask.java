/*
 * Runs, as a timer task, one of two jobs against a FotaManager, picked by mode. Mode 0 holds the
 * shared FotaManager.lock and has the current stage send its next command, or reports an
 * INTERRUPTED error when there is no stage, then calls finishStage. Any other mode unlocks the
 * link's scheduler, stops if the link is closed, and otherwise rebuilds the current stage's
 * pending queue from its command map before sending again. Commands that were sent or failed are
 * reset and their retry count raised. DSP command stages and OtherStage are not retried: their
 * stored error is reported and the FOTA flag cleared. A command that has reached the retry limit
 * ends the whole run with an error.
 */
package app.fota3;

import com.lorvevel.liblogger.LorvevelLogger;

import java.util.Collection;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import bluetooth.packet.Packet;
import bluetooth.packet.SendState;
import stage.FotaStage;
import stage.FotaStageBase;
import dspstage.DspCommandStage;
import otherstage.OtherStage;
import fota.FotaCommandType;
import fota.FotaResult;
import util.hex.HexUtils2;

public final class DelayedCmdTask extends TimerTask
{

    public final FotaManager manager;
    /**
     * Selects the job: 0 sends the current stage's next command; any other value runs the retry
     * check.
     */
    public final int mode;

    public DelayedCmdTask(FotaManager paramFotaManager, int paramInt)
    {
        mode = paramInt;
        manager = paramFotaManager;
    }

    /**
     * @noinspection all
     */
    public void run()
    {
        switch (mode)
        {
            case 0:
                manager.logger.d("Airoha1562FotaMgr", "DelayedCmdTask()");
                // The same lock HostDataHandler holds while it handles responses and moves
                // currentStage to the next stage.
                synchronized (FotaManager.lock)
                {
                    if (manager.currentStage != null)
                    {
                        manager.logger.d("Airoha1562FotaMgr", manager.currentStage.getClass().getSimpleName() + ": send next cmd");
                        ((FotaStage) manager.currentStage).sendNext();
                    }
                    else
                    {
                        manager.notifier.notifyAppListenerError(FotaCommandType.None, FotaResult.INTERRUPTED);
                    }
                    // finishStage runs in both branches, also when there was no stage to send
                    // from.
                    manager.finishStage();
                }
                return;
            default:
                // The scheduler is unlocked before the link check, so it is released even when the
                // task returns early on a closed link.
                manager.mLinker.unlockScheduler("LorvevelFOTA");
                if (!manager.mLinker.isOpened())
                {
                    manager.logger.d("Airoha1562FotaMgr", "disconnected");
                    return;
                }

                manager.logger.d("Airoha1562FotaMgr", "start to check cmds need retry");
                FotaStageBase current = manager.currentStage;
                if (current == null)
                {
                    return;
                }
                // These stage types get no retry: the stage's stored error command and result go
                // to the app listeners and the run is marked inactive.
                if (current instanceof DspCommandStage || current instanceof OtherStage)
                {
                    manager.notifier.notifyAppListenerError(((FotaStage) current).errorCommand, ((FotaStage) current).errorResult);
                    manager.mLinker.unlockScheduler("LorvevelFOTA");
                    FotaManager.fotaActive = false;
                    return;
                }

                synchronized (FotaManager.lock)
                {
                FotaStage stage = (FotaStage) current;
                ConcurrentLinkedQueue<Packet> pendingCmds = stage.pendingCmds;
                // The queue is rebuilt from scratch out of cmdMap, so no command ends up queued
                // twice by this pass.
                pendingCmds.clear();

                for (Packet cmd : (Collection<Packet>) stage.cmdMap.values())
                {
                    // A command is retried at most three times.
                    boolean reachedLimit = cmd.retryCount >= 3;
                    LorvevelLogger stageLogger = stage.logger;
                    // At three or more retries the run ends at once: both active flags are
                    // cleared, the stage error is reported and error state 2 is sent; later
                    // commands in the map are not looked at.
                    if (reachedLimit)
                    {
                        stageLogger.d(stage.tag, "retry reach upper limit: " + HexUtils2.joinHex("", cmd.serialize()));
                        FotaStage.transferActive = false;
                        FotaStage errStage = (FotaStage) manager.currentStage;
                        manager.notifier.notifyAppListenerError(errStage.errorCommand, errStage.errorResult);
                        FotaManager.notifyErrorState(manager, (byte) 2);
                        FotaManager.fotaActive = false;
                        return;
                    }

                    SendState sendState = cmd.sendState;
                    // Acknowledged commands stay out of the queue; NotSend ones are requeued as
                    // they are. For example a Sent command with retryCount 2 becomes NotSend with
                    // count 3 and is sent again; if it is still unacknowledged at the next check,
                    // the count of 3 ends the run.
                    if (sendState != SendState.Success)
                    {
                        if (sendState == SendState.Sent || sendState == SendState.Error)
                        {
                            stageLogger.d(stage.tag, "retry cmd: " + HexUtils2.joinHex("", cmd.serialize()));
                            cmd.retryCount++;
                            cmd.sendState = SendState.NotSend;
                        }

                        pendingCmds.offer(cmd);
                    }
                }

                // sentCmdCount is a static counter that HostDataHandler lowers by one per handled
                // response; it restarts at 0 before the queue is sent again.
                FotaStage.sentCmdCount = 0;
                ((FotaStage) manager.currentStage).sendNext();
                }
                return;
        }

    }
}
