// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Writes the classic device name (UTF-8 bytes); the name's NV-key id is not in this tree, so only the name bytes are sent.
package tws;

import app.lorvevel.mmi.MmiManager;

import java.nio.charset.StandardCharsets;

import role.FotaRole;

public class SetClassicNameStage extends StageBase {
    public byte[] data = new byte[0];
    public SetClassicNameStage(MmiManager manager) {
        this(manager, 0);
    }

    public SetClassicNameStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return data == null ? new byte[0] : data;
    }

    /** Written: the agent has the name now. */
    @Override
    protected void parse(byte[] body) {
        RaceStageListenersBridge.deviceName(manager, FotaRole.AGENT.getId(), new String(payload(), StandardCharsets.UTF_8));
    }

}
