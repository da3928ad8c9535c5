/*
 * Reacts to host link state for the FOTA manager. A new connection switches the transport to H4
 * and initialises the linker. Once initialised, a non-empty stage queue is resumed through
 * scheduleCmd(2000); otherwise an active transfer or FOTA run triggers a status query, primary or
 * secondary by queryFlag. A disconnect resets the manager and, during a transfer, either reopens
 * the link or clears both acting actions, while outside a transfer an active run is reported as an
 * abnormal disconnect. Host errors end the run with CONNECTION_ERROR.
 */
package app.fota3;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.Collection;

import lorvevel.fota.FotaEventBroadcaster;
import app.lorvevel.control.FotaFailureHandler;
import stage.FotaStage;
import fota.FotaCommandType;
import fota.FotaOperation;
import fota.FotaPhase;
import fota.FotaResult;

public final class HostStateHandler implements HostStateListener
{

    public final FotaManager manager;

    public HostStateHandler(FotaManager paramFotaManager)
    {
        manager = paramFotaManager;
    }

    public void onHostConnected()
    {
        manager.logger.d("Airoha1562FotaMgr", "onHostConnected");
        // changeTransport comes before init(), so init runs with H4 already selected.
        manager.mLinker.changeTransport(AbstractTransport.Type.H4);
        manager.mLinker.init();
    }

    public void onHostDisconnected()
    {
        manager.logger.d("Airoha1562FotaMgr", "onHostDisconnected");
        manager.resetState();
        // During a transfer no error is reported: each failure handler only logs, then the link
        // reopens when reconnectOnDrop is set.
        if (FotaStage.transferActive)
        {
            FotaEventBroadcaster broadcaster = manager.broadcaster;
            broadcaster.logger.d("LorvevelFotaExListenerMgr", "notifyCompleted");
            for (FotaFailureHandler handler : (Collection<FotaFailureHandler>) broadcaster.listeners.values())
            {
                if (handler != null)
                {
                    handler.controller.logger.d("AB1562FotaControl", "function = onCompleted");
                }
            }
            // On reopen, fotaActive and the acting actions are left as they are; onHostInitialized
            // reads the active flags after the reconnect.
            if (manager.reconnectOnDrop)
            {
                manager.mLinker.reopen();
                return;
            }
            manager.actingSingleAction = FotaPhase.UNKNOWN;
            manager.actingDualAction = FotaOperation.UNKNOWN;
            FotaManager.fotaActive = false;
            return;
        }
        if (FotaManager.fotaActive)
        {
            FotaManager.fotaActive = false;
            manager.logger.d("Airoha1562FotaMgr", "notifyAppListenerUnexptedDisconencted");
            manager.notifier.notifyAppListenerError(FotaCommandType.None, FotaResult.ABNORMALLY_DISCONNECTED);
        }
    }

    public void onHostError(int paramInt)
    {
        LorvevelLogger localLorvevelLogger = manager.logger;
        StringBuilder localStringBuilder = new StringBuilder("onHostError: ");
        localStringBuilder.append(paramInt);
        localLorvevelLogger.d("Airoha1562FotaMgr", localStringBuilder.toString());
        FotaManager.fotaActive = false;
        manager.notifier.notifyAppListenerError(FotaCommandType.None, FotaResult.CONNECTION_ERROR);
    }

    public void onHostInitialized()
    {
        manager.logger.d("Airoha1562FotaMgr", "onHostInitialized");
        // A null or empty queue falls through to the status query.
        if ((manager.stageQueue != null) && (!manager.stageQueue.isEmpty()))
        {
            manager.logger.d("Airoha1562FotaMgr", "mStagesQueue is not empty");
            manager.scheduleCmd(2000);
            return;
        }
        // Either flag is enough; with neither set, initialisation does nothing further.
        if ((FotaStage.transferActive) || (FotaManager.fotaActive))
        {
            manager.logger.d("Airoha1562FotaMgr", "queryAfterConnected()");
            if (manager.queryFlag)
            {
                manager.queryStatusPrimary();
                return;
            }
            manager.queryStatusSecondary();
        }
    }

    public void onHostWaitingConnectable()
    {
    }

}
