// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Device setting: setting byte, 16-bit value little-endian, save flag (order chosen by the stand-in); an ANC gain's set
// (RACE 3590) reports its answer.
package tws;

import app.lorvevel.mmi.MmiManager;

public class MmiStageSetValue extends StageBase {
    public short data;
    public byte value;
    public boolean extra;
    public MmiStageSetValue(MmiManager manager) {
        this(manager, 0);
    }

    public MmiStageSetValue(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[]{value, (byte) (data & 0xFF), (byte) ((data >> 8) & 0xFF), (byte) (extra ? 1 : 0)};
    }

    /** The ANC gain's set (RACE 3590) answered. */
    @Override
    protected void parse(byte[] body) {
        if (cmdId == 3590) {
            RaceStageListenersBridge.ancSet(manager);
        }
    }

}
