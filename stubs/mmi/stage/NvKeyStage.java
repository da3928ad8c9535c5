// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). Sends a 16-bit value little-endian (an NV key id for a reload, a length before a write).
package mmi.stage;

import app.mmi.MmiManager;

public class NvKeyStage extends LegacyRaceStage {
    /** NV key id, or the length announced before a write. */
    public int value;

    public NvKeyStage(MmiManager manager) {
        super(manager);
    }

    public NvKeyStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }
}
