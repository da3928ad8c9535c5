// Stand-in for the chip vendor's SDK: reads an ANC NV key on the 1568-series MMI manager (RACE 2560
// with the key id little-endian; control library, outside code no registry serves) and reports its
// bytes.
package mmistage;

import app.lorvevel.mmi.MmiManager;
import app.lorvevel.mmi.stage.MmiStageHandler;

public class ReadAncNvStage extends MmiStageHandler {
    public int nvKey;

    public ReadAncNvStage(MmiManager manager) {
        super(manager, 0);
        this.cmdId = 2560;
        this.pktType = 91;
    }

    @Override
    protected byte[] payload() {
        return le16(nvKey);
    }

    @Override
    protected void parse(byte[] body) {
        report(l -> l.notifyAncData(body));
    }
}
