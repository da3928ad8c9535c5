// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). A query: the request carries no parameters (the NV-key ids of the key-map reads are not in this tree), the answer ends the stage.
package tws;

import app.lorvevel.mmi.MmiManager;

public class MmiStageQuery extends StageBase {

    public MmiStageQuery(MmiManager manager) {
        this(manager, 0);
    }

    public MmiStageQuery(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[0];
    }

}
