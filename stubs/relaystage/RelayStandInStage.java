// Stand-in for the chip vendor's FOTA SDK (the common part of its relay-update stages, where the agent
// chip relays the second chip's image; not served by any registry). Written from the callers:
// fota2/RelayTask (which builds and queues the stages) and fota2/HostPacketListener (which drives them).
// The device's flash protocol is NOT rebuilt here: a stage sends no chip command; when the manager's
// queue starts it, it reports itself done (progress 1 of 1 for the current role) and the queue goes
// on, and the last stage completes the transfer the way the manager reports a finished run.
package relaystage;

import fota2.FotaMgrBase;
import fota2.RelayFotaManager;
import stage.AbstractFotaStage;
import stage.FotaStageBase;
import stage.SkipType;

import java.util.LinkedList;

public abstract class RelayStandInStage extends AbstractFotaStage {
    public final RelayFotaManager manager;
    /** The stage's variant (what the chip is asked to do; kept for the log only). */
    public int mode;
    public int stageId;
    public byte commandId;
    public String name;

    protected RelayStandInStage(RelayFotaManager manager, int type) {
        super(manager.host, type);
        this.manager = manager;
        this.name = getClass().getSimpleName();
    }

    /** No chip command in this stand-in. */
    @Override
    protected void enqueueCommands() {
    }

    /** The stages that the manager may leave out when this stage ends with [skipType]. */
    public void setSkipStage(SkipType skipType, FotaStageBase stage) {
        LinkedList<FotaStageBase> stages = skippedStages.get(skipType);
        if (stages == null) {
            stages = new LinkedList<>();
            skippedStages.put(skipType, stages);
        }
        stages.add(stage);
    }

    @Override
    public void start() {
        super.start();
        logger.d(tag, "state = " + name + " (stage " + stageId + ", mode " + mode + "): stand-in, no chip command");
        progressTotal = 1;
        progressDone = 1;
        progressCurrent = 1;
        manager.reportStageStatus(FotaMgrBase.currentRole, this, progressCurrent, progressTotal);
        if (isStopped) {
            return;
        }
        if (manager.stageQueue.isEmpty()) {
            manager.currentStage = null;
            manager.completeAllStages();
        } else {
            manager.startNextStage();
        }
    }
}
