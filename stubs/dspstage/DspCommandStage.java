// Stand-in for the chip vendor's FOTA SDK (its stage kind for DSP commands of the classic-chip update;
// not served by any registry). Written from app/fota3/DelayedCmdTask, which only tells this kind apart
// (it is never resent). The stand-in manager queues no protocol stages, so nothing builds one here.
package dspstage;

import app.fota3.FotaManager;
import stage.FotaStage;

/** A stage whose commands go to the DSP; a failed one ends the run instead of being resent. */
public abstract class DspCommandStage extends FotaStage {
    protected DspCommandStage(FotaManager manager) {
        super(manager);
    }
}
