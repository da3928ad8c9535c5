// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). The caller's own RACE command (type, id, payload) sent as given.
package mmi.stage;

import app.mmi.MmiManager;

public class GenericMmiStage extends LegacyRaceStage {
    /** Packet type of the request as the caller gives it. */
    public byte cmdType;

    public GenericMmiStage(MmiManager manager) {
        super(manager);
    }

    public GenericMmiStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    public void enqueueCommand() {
        bluetooth.packet.Packet pkt = new bluetooth.packet.Packet(cmdType, payload(), expectedCommand);
        txQueue.offer(pkt);
        pendingCmds.put(stageName, pkt);
    }
}
