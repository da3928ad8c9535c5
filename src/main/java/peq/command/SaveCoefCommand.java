/*
 * Builds one packet from coefMap: the stage id, a two-byte count of coefficients, two zero
 * reserved bytes, and then every coefficient's bytes. A reply status of 0 completes the command
 * and anything else fails it.
 */
package peq.command;

import model.EqCoef;

import bluetooth.packet.Packet;

import peq.PeqManager;

import util.hex.HexUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class SaveCoefCommand extends EqCommand {
    /**
     * Must be assigned before buildPacket runs. Its values are EqCoef objects.
     */
    public HashMap coefMap;
    public byte stageId;

    @Override // peq.command.EqCommand
    public final Packet buildPacket() {
        Packet packet = new Packet((byte) 90, null, this.commandId);
        ArrayList payload = new ArrayList();
        payload.add(Byte.valueOf(this.stageId));
        byte[] block_size = HexUtils2.shortToBytes((short) this.coefMap.size());
        byte[] reserve = {0, 0};
        for (byte b : block_size) {
            payload.add(Byte.valueOf(b));
        }
        for (byte b2 : reserve) {
            payload.add(Byte.valueOf(b2));
        }
        // Coefficients are written in HashMap iteration order. For example, three coefficients of
        // n bytes each give a payload of 5 + 3n bytes.
        for (EqCoef coef : (Collection<EqCoef>) this.coefMap.values()) {
            for (byte x : coef.toBytes()) {
                payload.add(Byte.valueOf(x));
            }
        }
        byte[] raw_payload = new byte[payload.size()];
        for (int i = 0; i < payload.size(); i++) {
            raw_payload[i] = ((Byte) payload.get(i)).byteValue();
        }
        packet.setPayload(raw_payload);
        return packet;
    }

    @Override // peq.command.EqCommand
    public final void onPacketReceived(int command_id, byte[] data, byte status, int retryEvent) {
        if (status == 0) {
            this.isCompleted = true;
        } else {
            this.isFailed = true;
        }
    }

    public SaveCoefCommand(PeqManager peq_manager) {
        super(peq_manager);
    }
}
