// Stand-in for the chip vendor's SDK: app-common set of an on/off setting (control library; outside
// code no registry serves): module id `arg` little-endian, then the flag.
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

public class SetFlagStage extends MmiStageHandler {
    public int arg;
    public boolean param;

    public SetFlagStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) (arg & 0xFF), (byte) ((arg >> 8) & 0xFF), (byte) (param ? 1 : 0)};
    }
}
