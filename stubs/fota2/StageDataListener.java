// Stand-in for the chip vendor's FOTA SDK (the packet listeners of its LE-audio manager; not served by any
// registry), written from Ab1568FotaControl, which registers one per link (main, agent, partner).
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import globals.FotaGlobals;
import stage.AbstractFotaStage;

/**
 * Hands each packet of a link to the manager's current stage: the response id is the little-endian
 * short at bytes 4-5 and the type byte 1 (as the tree's fota2 packet listeners read them). A
 * completed stage starts the next queued one; a failed stage or a missed answer ends the run.
 */
public abstract class StageDataListener implements HostDataListener {
    public final FotaMgrBase manager;
    public final String link;

    protected StageDataListener(FotaMgrBase manager, String link) {
        this.manager = manager;
        this.link = link;
    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        if (packet == null || packet.length < 6) {
            return false;
        }
        int raceId = ((packet[5] & 0xFF) << 8) | (packet[4] & 0xFF);
        byte raceType = packet[1];
        Object current = manager.currentStage;
        if (!(current instanceof AbstractFotaStage)) {
            return false;
        }
        AbstractFotaStage stage = (AbstractFotaStage) current;
        if (!stage.matchesResponse(raceId, raceType)) {
            return false;
        }
        if (!stage.handleResponse(raceId, raceType, packet)) {
            manager.logger.d(manager.TAG, link + ": duplicate response skipped");
            return true;
        }
        stage.applyResponse();
        if (stage.isErrorOccurred()) {
            stage.cleanupStage();
            manager.reportStatus(stage.errorStatus);
        } else if (stage.isCompleted() && !FotaGlobals.abortFlag) {
            manager.logger.d(manager.TAG, link + ": completed " + stage.getClass().getSimpleName());
            manager.startNextStage();
        }
        return true;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
        if (data != null && data == manager.currentStage) {
            manager.logger.e(manager.TAG, link + ": no answer to " + data.getClass().getSimpleName());
            manager.reportStatus(FotaStatus2.RESPONSE_TIMEOUT);
        }
    }
}
