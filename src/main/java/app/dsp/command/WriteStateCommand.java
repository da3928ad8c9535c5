/*
 * Stage that writes one state value to every entry of FotaStage.FIELDS, either as a direct packet
 * or wrapped for relay. The constructor picks the name and codes by variant. enqueue builds the
 * payload, wraps it in a Packet with command 7174, and queues and records the result under the
 * name.
 */
package app.dsp.command;

import app.fota3.FotaManager;

import stage.FotaStage;

import app.fota.command.RelayCommand;

import bluetooth.packet.Packet;

import util.hex.HexUtils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class WriteStateCommand extends FotaStage {
    public final int state;
    public final int variant;

    public WriteStateCommand(FotaManager fotaManager, int i, int i2) {
        super(fotaManager);
        this.variant = i2;
        switch (i2) {
            case 1:
                this.name = "WriteStateRelay";
                this.commandCode = 3329;
                this.responseCode = 93;
                this.relayCommandCode = 7174;
                this.relayResponseCode = 93;
                this.isRelay = true;
                this.state = i;
                return;
            default:
                this.name = "WriteState";
                this.commandCode = 7174;
                this.responseCode = 93;
                this.state = i;
                return;
        }
    }

    @Override // app.fota.stages.FotaStage
    public final void enqueue() {
        switch (this.variant) {
            case 0:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Payload layout: one count byte, then for each field its code followed by the
                // state's bytes; ByteArrayOutputStream.write(int) keeps only the low 8 bits, so a
                // count of 256 would be written as 0.
                byteArrayOutputStream.write(FotaStage.FIELDS.length);
                for (int i = 0; i < FotaStage.FIELDS.length; i++) {
                    byteArrayOutputStream.write(FotaStage.FIELDS[i].code);
                    try {
                        // The cast keeps only the low 16 bits, so state 65537 is written as 1;
                        // write(byte[]) is declared to throw IOException, and on that path the
                        // method returns with nothing queued.
                        byteArrayOutputStream.write(HexUtils2.shortToBytes((short) this.state));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // 7174 is the same value as the direct variant's commandCode.
                Packet packet = new Packet((byte) 90, byteArrayOutputStream.toByteArray(), 7174);
                this.queue.offer(packet);
                this.commands.put(this.name, packet);
                return;
            default:
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                byteArrayOutputStream2.write(FotaStage.FIELDS.length);
                for (int i2 = 0; i2 < FotaStage.FIELDS.length; i2++) {
                    byteArrayOutputStream2.write(FotaStage.FIELDS[i2].code);
                    try {
                        byteArrayOutputStream2.write(HexUtils2.shortToBytes((short) this.state));
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                // The payload is the same as in the direct branch, but the packet is handed to
                // relay, and the wrapper is what gets queued and recorded.
                RelayCommand relay = relay(new Packet((byte) 90, byteArrayOutputStream2.toByteArray(), 7174));
                this.queue.offer(relay);
                this.commands.put(this.name, relay);
                return;
        }
    }
}
