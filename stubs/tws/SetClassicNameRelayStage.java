// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Writes the classic device name on the partner through the relay command.
package tws;

import app.lorvevel.mmi.MmiManager;

import java.nio.charset.StandardCharsets;

import role.FotaRole;

public class SetClassicNameRelayStage extends StageBase {
    public byte[] data = new byte[0];
    public SetClassicNameRelayStage(MmiManager manager) {
        this(manager, 0);
    }

    public SetClassicNameRelayStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return data == null ? new byte[0] : data;
    }

    /** Written: the partner has the name now. */
    @Override
    protected void parse(byte[] body) {
        RaceStageListenersBridge.deviceName(manager, FotaRole.PARTNER.getId(), new String(payload(), StandardCharsets.UTF_8));
    }

}
