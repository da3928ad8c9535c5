// Stand-in for the chip vendor's SDK: base of the stages run by its MMI manager in the TWS/legacy mode
// (control library; outside code no registry serves). The member names are the ones that mode's
// packet listener (mmi.host.HostPacketListener) and the device controls use; the work is done by
// mmistage.RaceStage.
package tws;

import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStage;

public abstract class MmiStage extends RaceStage {
    public volatile boolean waitingResponse;
    /** Set while a stage waits for a further answer after a handled one (none in the stand-in). */
    public volatile boolean isComplete;
    public volatile boolean isSuccessful;
    public boolean stopWhenFailed;

    protected MmiStage(MmiManager manager) {
        super(manager);
    }

    public boolean matchesResponse(int raceId, int raceType, byte[] packet) {
        return matches(raceId, raceType, packet);
    }

    public void handleResponse(int raceId, byte[] packet, int raceType) {
        handle(raceId, packet, raceType);
    }

    public boolean shouldStop() {
        return false;
    }

    public void begin() {
        start();
    }

    @Override
    protected void syncState() {
        waitingResponse = isWaitingResp;
        isSuccessful = succeeded;
        isComplete = false;
    }
}
