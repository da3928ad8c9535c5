// Stand-in for the chip vendor's FOTA SDK stage that asks one earbud for its firmware version (not served by
// any registry), written from its callers: Ab1568FotaControl and FotaControlImpl queue it on their
// manager's stage queue, with the earbud's role id.
package lorvevel.stages;

import fota2.FotaMgrBase;
import stage.FotaStageBase;

/**
 * Version query for one earbud (role id: agent or partner). The stand-in managers speak no chip
 * protocol, so the query is only marked as sent: the manager then waits for the earbud's answer,
 * which a real link delivers to the control's FotaControlDelegate.onInfoReceived. Without an answer
 * the control's requestDFUInfo ends by its timeout and returns no FotaInfo.
 */
public final class VersionQueryStage implements Runnable, FotaStageBase {
    public final Object manager;
    public final byte roleId;
    public final int option;
    public volatile boolean sent;

    public VersionQueryStage(Object manager, byte roleId, int option) {
        this.manager = manager;
        this.roleId = roleId;
        this.option = option;
    }

    @Override
    public boolean isErrorOccurred() {
        return false;
    }

    /** Complete once sent: the answer, if any, comes through the control's listener. */
    @Override
    public boolean isCompleted() {
        return sent;
    }

    @Override
    public void run() {
        sent = true;
        if (manager instanceof FotaMgrBase) {
            FotaMgrBase mgr = (FotaMgrBase) manager;
            mgr.isWaiting = true;
            mgr.logger.d(mgr.TAG, "function = queryVersion: role id " + roleId);
        }
    }
}
