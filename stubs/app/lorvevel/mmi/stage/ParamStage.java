// Stand-in for the chip vendor's SDK: app-common get/set of one 16-bit parameter on the 1568-series
// MMI manager (control library; outside code no registry serves). The request carries `arg`
// little-endian (the module id of a get: 8 advanced pass-through, 1 auto power-off, 2 in-ear
// detection, as the callers pass them; the level of the sidetone set, kind 3). A get's answer is
// module id then value, reported per kind.
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

public class ParamStage extends MmiStageHandler {
    public int arg;

    public ParamStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return le16(arg);
    }

    @Override
    protected void parse(byte[] body) {
        switch (kind) {
            case 0: {
                final byte v = firstValue(body);
                report(l -> l.notifyAdvancedPassthroughStatus(v));
                break;
            }
            case 1: {
                final int v = shortValue(body);
                report(l -> l.notifyAutoPowerOffStatus(v));
                break;
            }
            case 2: {
                final byte v = firstValue(body);
                report(l -> l.notifyAutoPause(v));
                break;
            }
            default:
                report(l -> l.onEvent(kind, body));
        }
    }
}
