// Stand-in for the chip vendor's SDK: reads the audio-role NV key of one earbud on the 158x-series
// MMI manager (control library; outside code no registry serves). The key id is `cmdCode`; the
// agent's read goes on command cmdCode itself when the caller sets no command id; the first answer
// byte is reported for the role.
package nvkey;

import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStageListeners;

import role.FotaRole;

public class NvkeyRoleStage extends FlowStageTask {
    public int cmdCode;
    public FotaRole param = FotaRole.AGENT;

    public NvkeyRoleStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected void resolveAliases() {
        super.resolveAliases();
        if (cmdId == 0) {
            cmdId = cmdCode;
            pktType = 91;
        }
    }

    @Override
    protected void parse(byte[] body) {
        final byte v = body.length > 0 ? body[0] : 0;
        final FotaRole role = param;
        RaceStageListeners.forEach(manager, l -> l.notifyRoleByte(role, v));
    }
}
