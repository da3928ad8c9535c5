/*
 * Queues a three-byte payload of param1, param2 and param3. When a reply arrives, it marks the
 * pending packet Success on status 0x00 and NotSend otherwise.
 */
package mmi.stage;

import bluetooth.packet.Packet;
import bluetooth.packet.SendState;

import java.io.ByteArrayOutputStream;

import app.mmi.MmiManager;

public final class FindMeStage extends MmiStage {
    public byte param1;
    public byte param2;
    public byte param3;

    public FindMeStage(MmiManager mmiManager) {
        super(mmiManager);
    }

    @Override
    public final void enqueueCommand() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(param1);
        stream.write(param2);
        stream.write(param3);

        byte[] payload = stream.toByteArray();
        Packet cmd = new Packet((byte) 0x5A, payload, this.expectedCommand);
        txQueue.offer(cmd);
        pendingCmds.put(stageName, cmd);
    }

    @Override
    public final void handleResponse(int command, byte[] bytes, byte mStatusCode, int cmdType) {
        // No command check happens here; this relies on onResponse having matched expectedCommand
        // and expectedOpcode before calling in.
        logger.d(this.stageName, "RACE_FIND_ME resp status: " + mStatusCode);
        Packet pkt = this.pendingCmds.get(this.stageName);
        if (mStatusCode == 0x00) {
            pkt.sendState = SendState.Success;
        } else {
            pkt.sendState = SendState.NotSend;
        }
    }
}
