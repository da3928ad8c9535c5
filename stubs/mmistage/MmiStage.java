// Stand-in for the chip vendor's SDK: base of the stages run by its 1568-series MMI manager (control
// library; outside code no registry serves). Its packet listener (lorvevel.mmi.MmiPacketListener)
// and the device controls use the member names of mmistage.RaceStage. The stage families form one
// chain (RaceStage > tws.MmiStage > tws.StageBase > this > MmiStageHandler > nvkey.FlowStageTask), so
// a stage the callers put on a manager of another mode still has the type that mode casts to.
package mmistage;

import app.lorvevel.mmi.MmiManager;

public abstract class MmiStage extends tws.StageBase {
    protected MmiStage(MmiManager manager) {
        super(manager, 0);
    }

    protected MmiStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    static byte[] le16(int v) {
        return new byte[]{(byte) (v & 0xFF), (byte) ((v >> 8) & 0xFF)};
    }

    /** Value bytes of an app-common get answer: module id (2 bytes) first, then the value. */
    static byte[] valueOf(byte[] body) {
        return body.length > 2 ? java.util.Arrays.copyOfRange(body, 2, body.length) : new byte[0];
    }

    static short shortOf(byte[] v) {
        if (v.length >= 2) {
            return (short) ((v[0] & 0xFF) | ((v[1] & 0xFF) << 8));
        }
        return v.length == 1 ? (short) (v[0] & 0xFF) : 0;
    }
}
