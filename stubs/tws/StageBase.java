// Stand-in for the chip vendor's SDK: the concrete stage base of its TWS/legacy MMI mode (control
// library; outside code no registry serves). `kind` selects the variant a merged stage class runs.
package tws;

import app.lorvevel.mmi.MmiManager;

public abstract class StageBase extends MmiStage {
    public final int kind;

    protected StageBase(MmiManager manager, int kind) {
        super(manager);
        this.kind = kind;
    }

    static byte[] le16(int v) {
        return new byte[]{(byte) (v & 0xFF), (byte) ((v >> 8) & 0xFF)};
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
