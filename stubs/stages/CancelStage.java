// Stand-in for the chip vendor's FOTA SDK (its stage that tells the earbud(s) to drop a stopped update;
// not served by any registry), written from fota2/CancelCmdTask (the cancel role of fota2/FotaTimerTask3).
// The device's flash protocol is NOT rebuilt: the stage sends no chip command; when the manager's queue
// runs it, it reports itself done and the queue goes on.
package stages;

import fota2.FotaMgrBase;
import stage.AbstractFotaStage;

public final class CancelStage extends AbstractFotaStage {
    public final FotaMgrBase manager;
    /** Both earbuds (TWS) or the agent alone. */
    public final boolean bothSides;

    public CancelStage(FotaMgrBase manager, boolean bothSides) {
        super(manager.host, 0);
        this.manager = manager;
        this.bothSides = bothSides;
    }

    /** No chip command in this stand-in. */
    @Override
    protected void enqueueCommands() {
    }

    @Override
    public void start() {
        super.start();
        logger.d(tag, "state = cancel " + (bothSides ? "both earbuds" : "agent") + ": stand-in, no chip command");
        manager.isActive = false;
        if (!isStopped) {
            manager.startNextStage();
        }
    }
}
