// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). One value byte (on/off, assistant index).
package mmi.stage;

import app.mmi.MmiManager;

public class ValueStage extends LegacyRaceStage {
    public int value;

    public ValueStage(MmiManager manager) {
        super(manager);
    }

    public ValueStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) value};
    }
}
