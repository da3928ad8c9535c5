// Stand-in for the chip vendor's SDK: set of one byte value on the 1568-series MMI manager (control
// library; outside code no registry serves). The module ids of these app-common settings are not in
// this tree, so the request carries the value byte alone. Kind 2 (share mode) reports its result.
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

public class SetByteStage extends MmiStageHandler {
    public byte arg;

    public SetByteStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{arg};
    }

    @Override
    protected void parse(byte[] body) {
        if (kind == 2) {
            final byte status = statusCode;
            report(l -> l.notifySetShareModeStatus(status));
        }
    }
}
