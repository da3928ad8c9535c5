// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). An on/off flag byte.
package mmi.stage;

import app.mmi.MmiManager;

public class OnOffStage extends LegacyRaceStage {
    public boolean isOn;

    public OnOffStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) (isOn ? 1 : 0)};
    }
}
