// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Find-my-buds command: three parameter bytes as the caller gives them.
package tws;

import app.lorvevel.mmi.MmiManager;

public class MmiStageFindMe extends StageBase {
    public byte data;
    public byte value;
    public byte extra;
    public MmiStageFindMe(MmiManager manager) {
        this(manager, 0);
    }

    public MmiStageFindMe(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[]{data, value, extra};
    }

}
