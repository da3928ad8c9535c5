// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Feature on/off flag.
package tws;

import app.lorvevel.mmi.MmiManager;

public class FeatureStage extends StageBase {
    public boolean data;
    public FeatureStage(MmiManager manager) {
        this(manager, 0);
    }

    public FeatureStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) (data ? 1 : 0)};
    }

}
