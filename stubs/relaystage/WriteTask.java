// Stand-in for the chip vendor's FOTA SDK (its relay stage that writes a state/partition record of the
// second chip; not served by any registry), written from fota2/RelayTask. No chip protocol: see
// RelayStandInStage (reports itself done when the manager's queue runs it).
package relaystage;

import fota2.RelayFotaManager;

public final class WriteTask extends RelayStandInStage {
    /** The race id of the write command and which record it writes. */
    public WriteTask(RelayFotaManager manager, int raceId, int record) {
        super(manager, raceId);
        this.mode = record;
    }
}
