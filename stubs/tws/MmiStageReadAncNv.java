// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Reads the ANC NV key (RACE 2560 with the key id) and reports its bytes.
package tws;

import app.lorvevel.mmi.MmiManager;

public class MmiStageReadAncNv extends StageBase {
    public int nvKeyId;
    public MmiStageReadAncNv(MmiManager manager) {
        this(manager, 0);
    }

    public MmiStageReadAncNv(MmiManager manager, int kind) {
        super(manager, kind);
        this.cmdId = 2560;
        this.pktType = 91;
    }

    @Override
    protected byte[] payload() {
        return le16(nvKeyId);
    }

    @Override
    protected void parse(byte[] body) {
        RaceStageListenersBridge.ancData(manager, body);
    }
}
