// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). NV-key write: key id little-endian, then the data.
package tws;

import app.lorvevel.mmi.MmiManager;

public class WriteNvStage extends StageBase {
    /** NV key id. */
    public int value;
    /** The bytes written. */
    public byte[] extra = new byte[0];
    public WriteNvStage(MmiManager manager) {
        this(manager, 0);
    }

    public WriteNvStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return concat(le16(value), extra == null ? new byte[0] : extra);
    }

}
