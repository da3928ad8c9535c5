// Stand-in for the chip vendor's FOTA SDK (its stage kind for one-shot commands of the classic-chip
// update; not served by any registry). Written from app/fota3/DelayedCmdTask, which only tells this
// kind apart (it is never resent). The stand-in manager queues no protocol stages, so nothing builds one.
package otherstage;

import app.fota3.FotaManager;
import stage.FotaStage;

/** A one-shot stage; a failed one ends the run instead of being resent. */
public abstract class OtherStage extends FotaStage {
    protected OtherStage(FotaManager manager) {
        super(manager);
    }
}
