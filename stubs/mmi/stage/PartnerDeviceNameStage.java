// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). Writes the device name on the partner through the relay command.
package mmi.stage;

import app.mmi.MmiManager;

public class PartnerDeviceNameStage extends LegacyRaceStage {
    public byte[] nameBytes = new byte[0];

    public PartnerDeviceNameStage(MmiManager manager) {
        super(manager);
    }

    public PartnerDeviceNameStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return nameBytes == null ? new byte[0] : nameBytes;
    }
}
