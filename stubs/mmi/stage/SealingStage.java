// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). The sealing (leakage) detection: the mode goes in the first payload byte.
package mmi.stage;

import app.mmi.MmiManager;

public class SealingStage extends LegacyRaceStage {
    /** How long the device measures, ms. */
    public int timeoutMs;
    public int mode;

    public SealingStage(MmiManager manager) {
        super(manager);
    }

    public SealingStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        byte[] p = payload == null ? new byte[0] : payload.clone();
        if (p.length > 0) {
            p[0] = (byte) mode;
        }
        return p;
    }
}
