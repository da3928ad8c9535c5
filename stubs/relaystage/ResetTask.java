// Stand-in for the chip vendor's FOTA SDK (its relay stage that resets the second chip's update state;
// not served by any registry), written from fota2/RelayTask. No chip protocol: see RelayStandInStage.
package relaystage;

import fota2.RelayFotaManager;

public final class ResetTask extends RelayStandInStage {
    public final byte resetType;

    public ResetTask(RelayFotaManager manager, byte resetType) {
        super(manager, 0);
        this.resetType = resetType;
    }
}
