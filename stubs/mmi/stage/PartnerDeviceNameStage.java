// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). Writes the device name on the partner through the relay command.
// The name written is told to the listeners (notifyDeviceName) once the bud has it; a name the bud refuses
// (or none answered in time) stops the run (pending), its listeners told onStopped.
package mmi.stage;

import java.nio.charset.StandardCharsets;

import role.FotaRole;

import app.mmi.MmiManager;

public class PartnerDeviceNameStage extends LegacyRaceStage {
    public byte[] nameBytes = new byte[0];

    {
        pending = true;
    }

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

    @Override
    protected void parse(byte[] body) {
        mmiManager.callback.updateDeviceName(FotaRole.PARTNER.getId(), false, new String(payload(), StandardCharsets.UTF_8));
    }
}
