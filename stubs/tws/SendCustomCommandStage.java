// Stand-in for the chip vendor's SDK: the custom-command stage of its MMI manager (control library;
// outside code no registry serves). Sends the caller's RACE frame as given (packet type `value`,
// command id, payload `data`), waits for the answer of type pktType and reports the whole answer.
package tws;

import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStage;

public class SendCustomCommandStage extends StageBase {
    public boolean hasPayload;
    /** Packet type of the request. */
    public byte value;
    public byte[] data = new byte[0];

    public SendCustomCommandStage(MmiManager manager) {
        super(manager, 0);
    }

    @Override
    public byte[] buildPacket() {
        return RaceStage.frame(value, cmdId, hasPayload && data != null ? data : new byte[0]);
    }

    @Override
    public void handle(int raceId, byte[] packet, int type) {
        super.handle(raceId, packet, type);
        // Any answer to a custom command is handed on; its status byte is the caller's to read.
        succeeded = true;
        syncState();
        RaceStageListenersBridge.customResponse(manager, packet);
    }
}
