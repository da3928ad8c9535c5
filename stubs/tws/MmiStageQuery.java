// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). A query: the request carries no parameters (the NV-key ids of the key-map reads are not in this tree), the answer ends the stage.
// A module read (RACE 2305) asks for the ANC module (LorvevelNotifyModuleId's NOTIFY_ANC_STATUS, 05 00), whose answer names the
// module (bytes 6-7, as the manager's 2305 notifications carry it), then its status, the running filter, the ANC gain and the
// pass-through gain (hundredths of a dB, little-endian): the status read (kind 3) reports the filter and the ANC gain, the
// pass-through gain read (kind 6) its gain. The device state read (RACE 3284) reports whether the agent is the right bud (its
// answer's first byte the agent's channel, AudioChannel's 2). A query with no command (the step the partner's NV writes start with) asks nothing and
// ends at once.
package tws;

import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStageListeners;

public class MmiStageQuery extends StageBase {
    static final int ANC_MODULE = 0x05;
    /** The share mode's module (as the manager's share-mode notifications name it), the one the share-mode read (kind 1) asks for. */
    static final int SHARE_MODE_MODULE = 12;

    public MmiStageQuery(MmiManager manager) {
        this(manager, 0);
    }

    public MmiStageQuery(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return cmdId == 2305 ? le16(kind == 1 ? SHARE_MODE_MODULE : ANC_MODULE) : new byte[0];
    }

    @Override
    public void start() {
        if (cmdId == 0 && raceId == 0) {
            needsResponse = false;
        }
        super.start();
    }

    @Override
    public void handle(int raceId, byte[] packet, int type) {
        if (cmdId != 2305 || packet.length < 9) {
            super.handle(raceId, packet, type);
            return;
        }
        // Without the module's id, the status and values then follow the header as in any answer.
        super.handle(raceId, concat(java.util.Arrays.copyOfRange(packet, 0, 6), java.util.Arrays.copyOfRange(packet, 8, packet.length)), type);
    }

    @Override
    protected void parse(byte[] body) {
        if (cmdId == 3284 && body.length > 0) {
            RaceStageListeners.forEach(manager, l -> l.notifyAgentIsRight(body[0] == 2));
        }
        if (cmdId != 2305 || body.length < 5) {
            return;
        }
        final short ancGain = (short) ((body[1] & 0xFF) | ((body[2] & 0xFF) << 8));
        if (kind == 3) {
            RaceStageListenersBridge.ancStatus(manager, body[0], ancGain);
        } else if (kind == 6) {
            RaceStageListenersBridge.passThruGain(manager, (short) ((body[3] & 0xFF) | ((body[4] & 0xFF) << 8)));
        }
    }

}
