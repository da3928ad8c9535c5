// Stand-in for the chip vendor's SDK: concrete stage base of the 1568-series MMI manager (control
// library; outside code no registry serves). `kind` selects the variant a merged stage class runs.
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

import mmistage.MmiStage;
import mmistage.RaceStageListeners;

import java.util.function.Consumer;

import mmilistener.AncNotifyListener;

public abstract class MmiStageHandler extends MmiStage implements IMmiStage {
    protected MmiStageHandler(MmiManager manager, int kind) {
        super(manager, kind);
    }

    protected final void report(Consumer<AncNotifyListener> action) {
        RaceStageListeners.forEach(manager, action);
    }

    protected static byte[] le16(int v) {
        return new byte[]{(byte) (v & 0xFF), (byte) ((v >> 8) & 0xFF)};
    }

    protected static byte[] value(byte[] body) {
        return body.length > 2 ? java.util.Arrays.copyOfRange(body, 2, body.length) : new byte[0];
    }

    protected static byte firstValue(byte[] body) {
        byte[] v = value(body);
        return v.length > 0 ? v[0] : 0;
    }

    protected static short shortValue(byte[] body) {
        byte[] v = value(body);
        if (v.length >= 2) {
            return (short) ((v[0] & 0xFF) | ((v[1] & 0xFF) << 8));
        }
        return v.length == 1 ? (short) (v[0] & 0xFF) : 0;
    }
}
