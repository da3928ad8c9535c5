// Stand-in for the chip vendor's FOTA SDK (its generic stage of a numbered step, e.g. clearing the
// update flags at the end of the relay transfer; not served by any registry), written from
// fota2/RelayTask. No chip protocol: see relaystage.RelayStandInStage.
package fotastage;

import fota2.RelayFotaManager;
import relaystage.RelayStandInStage;

public final class StageTask extends RelayStandInStage {
    public StageTask(RelayFotaManager manager, int step) {
        super(manager, 0);
        this.mode = step;
    }
}
