// Stand-in for the chip vendor's SDK: concrete stage base of its 158x-series MMI manager (control
// library; outside code no registry serves). `kind` selects the variant a merged stage class runs.
package nvkey;

import app.lorvevel.mmi.MmiManager;

import app.lorvevel.mmi.stage.MmiStageHandler;

public abstract class FlowStageTask extends MmiStageHandler implements FlowStage {
    protected FlowStageTask(MmiManager manager, int kind) {
        super(manager, kind);
    }
}
