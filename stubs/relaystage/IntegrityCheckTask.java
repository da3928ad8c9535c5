// Stand-in for the chip vendor's FOTA SDK (its relay stage that has the second chip check the image it
// received; not served by any registry), written from fota2/RelayTask. No chip protocol: see
// RelayStandInStage (the check is reported passed; no skip is asked for).
package relaystage;

import fota2.RelayFotaManager;

public final class IntegrityCheckTask extends RelayStandInStage {
    /** A stage whose failure would not end the run. */
    public boolean isOptional;

    public IntegrityCheckTask(RelayFotaManager manager) {
        super(manager, 0);
    }
}
