/*
 * Forwards FotaListener events from a FotaManager to its broadcaster: results become agent-channel
 * flags, interruptions an INTERRUPTED error, and errors calls on each registered
 * FotaFailureHandler. Single-action starts go back to the manager's handleSingleAction. On
 * completion it checks the manager's dual action first, then its single action; a finished or
 * cancelled run clears the FOTA flag and the pending file, entry and operation, resets the acting
 * action to UNKNOWN and reports either a reboot or a user-cancel error. Message, dual-start and
 * suspend events are ignored.
 */
package app.fota3;

import lorvevel.fota.FotaEventBroadcaster;
import app.lorvevel.control.FotaFailureHandler;
import fota.FotaEntry;
import fota.FotaFileInfo;
import fota.FotaOperation;
import fota.FotaPhase;
import fota.FotaResult;
import role.FotaRole;
import stage.FotaStage;

import java.util.Collection;

public final class FotaListenerImpl implements FotaListener
{

    public final FotaManager manager;

    // Constructor
    public FotaListenerImpl(FotaManager mgr)
    {
        manager = mgr;
    }

    public void onSingleActionResult(final FotaFileInfo fileInfo)
    {
        // Passes true only when the file type is exactly 0x02; every other type gives false.
        manager.broadcaster.notifyAgentChannelReceived(fileInfo.fileType == 0x02);
    }

    public void onInterrupted()
    {
        manager.broadcaster.notifyFotaError(FotaResult.INTERRUPTED);
    }

    public void onMessage(FotaRole role, final String message)
    {
    }

    public void onDualActionResult(final FotaEntry fotaEntry)
    {
        // Same rule as for single results, read from the entry's flags: only 0x02 gives true.
        manager.broadcaster.notifyAgentChannelReceived(fotaEntry.flags == 0x02);
    }

    public void onError(final int stageEnum, final int errorEnum)
    {
        FotaEventBroadcaster broadcaster = manager.broadcaster;
        String message = "notifyError(), stageEnum= " + stageEnum + ", errorEnum= " + errorEnum;
        broadcaster.logger.d("LorvevelFotaExListenerMgr", message);
        // Null entries in the handler map are skipped.
        for (FotaFailureHandler handler : (Collection<FotaFailureHandler>) broadcaster.listeners.values())
        {
            if (handler != null)
            {
                handler.reportFailure(stageEnum, errorEnum);
            }
        }
    }

    public void onDualActionStarted(final FotaOperation fotaOperation)
    {
    }

    public void onSingleActionStarted(final FotaPhase fotaPhase)
    {
        manager.handleSingleAction(fotaPhase);
    }

    public void onSuspended(final boolean suspended)
    {
    }

    public void onCompleted()
    {
        manager.logger.d("AirohaFotaMgrEx1562", "mActingSingleAction= " + manager.actingSingleAction);
        manager.logger.d("AirohaFotaMgrEx1562", "mActingDualAction= " + manager.actingDualAction);

        // The dual action is checked first, so when both actions are FotaComplete only the dual
        // one is reset and the single one stays FotaComplete.
        if (FotaOperation.FotaComplete == manager.actingDualAction)
        {
            FotaManager.fotaActive = false;
            manager.pendingFile = null;
            manager.pendingEntry = null;
            manager.pendingOp = null;

            // transferActive is cleared on completion only; the cancel branch leaves it as it is.
            FotaStage.transferActive = false;

            // Reset callback status.
            manager.actingDualAction = FotaOperation.UNKNOWN;

            manager.broadcaster.notifyDeviceRebooted();
            manager.logger.d("AirohaFotaMgrEx1562", "mActingDualAction= " + manager.actingDualAction);
        }
        else if (FotaPhase.FotaComplete == manager.actingSingleAction)
        {
            FotaManager.fotaActive = false;
            manager.pendingFile = null;
            manager.pendingEntry = null;
            manager.pendingOp = null;

            FotaStage.transferActive = false;

            // Reset callback status.
            manager.actingSingleAction = FotaPhase.UNKNOWN;

            manager.broadcaster.notifyDeviceRebooted();
            manager.logger.d("AirohaFotaMgrEx1562", "mActingSingleAction= " + manager.actingSingleAction);
        }
        else if (FotaPhase.Cancel == manager.actingSingleAction || FotaOperation.Cancel == manager.actingDualAction)
        {
            FotaManager.fotaActive = false;
            manager.pendingFile = null;
            manager.pendingEntry = null;
            manager.pendingOp = null;

            manager.actingSingleAction = FotaPhase.UNKNOWN;
            manager.actingDualAction = FotaOperation.UNKNOWN;
            manager.broadcaster.notifyFotaError(FotaResult.USER_CANCELLED);
        }
    }

}
