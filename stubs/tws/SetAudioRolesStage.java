// Stand-in for the chip vendor's SDK: reads the audio-role NV key of one earbud (control library;
// outside code no registry serves). Kind 0 reads the agent's (RACE 2560), kind 1 the partner's
// through the relay fields its caller sets; the first answer byte (the channel the bud plays, AudioChannel's value) is reported for
// the role, and the agent's tells whether it plays the right channel.
package tws;

import app.lorvevel.mmi.MmiManager;

import com.lorvevel.sdk.api.utils.AudioChannel;

import role.FotaRole;

public class SetAudioRolesStage extends StageBase {
    /** NV key id. */
    public int extra;
    public FotaRole value = FotaRole.AGENT;

    public SetAudioRolesStage(MmiManager manager, int kind) {
        super(manager, kind);
        this.cmdId = 2560;
        this.pktType = 91;
    }

    @Override
    protected byte[] payload() {
        return le16(extra);
    }

    @Override
    protected void parse(byte[] body) {
        RaceStageListenersBridge.roleByte(manager, value, body.length > 0 ? body[0] : 0);
        if (value == FotaRole.AGENT && body.length > 0) {
            RaceStageListenersBridge.agentIsRight(manager, body[0] == AudioChannel.STEREO_RIGHT.getValue());
        }
    }
}
