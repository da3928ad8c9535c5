// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). ANC/EQ mode: filter, mode, sync mode, then two flags (order chosen by the stand-in).
package tws;

import app.lorvevel.mmi.MmiManager;

public class SetEqModeStage extends StageBase {
    public boolean extra;
    public boolean arg;
    public byte data;
    public byte value;
    public byte option;
    public SetEqModeStage(MmiManager manager) {
        this(manager, 0);
    }

    public SetEqModeStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[]{data, value, option, (byte) (arg ? 1 : 0), (byte) (extra ? 1 : 0)};
    }

}
