// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). NV-key write: key id little-endian, then the data.
package mmi.stage;

import app.mmi.MmiManager;

public class ParamStage extends LegacyRaceStage {
    /** NV key id written. */
    public int param;
    public byte[] data = new byte[0];

    public ParamStage(MmiManager manager) {
        super(manager);
    }

    public ParamStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        byte[] d = data == null ? new byte[0] : data;
        byte[] out = new byte[2 + d.length];
        out[0] = (byte) (param & 0xFF);
        out[1] = (byte) ((param >> 8) & 0xFF);
        System.arraycopy(d, 0, out, 2, d.length);
        return out;
    }
}
