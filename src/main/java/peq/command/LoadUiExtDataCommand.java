/*
 * Requests the UI extension data (command 2560) and parses a 26-byte reply into EqUiExtData. The
 * result is stored on the manager and can be passed to the listener. Short replies are counted,
 * and once more than three arrive the command completes with a null result.
 */
package peq.command;

import model.EqUiExtData;

import bluetooth.packet.Packet;

import peq.PeqManager;

import util.hex.HexUtils2;

import java.util.Arrays;

public class LoadUiExtDataCommand extends EqCommand {
    public final byte[] data;
    public final boolean notifyEnabled;
    public int retryCount;

    /**
     * This variant passes the parsed data to the listener.
     */
    public LoadUiExtDataCommand(PeqManager peq_manager, byte[] data) {
        super(peq_manager);
        this.retryCount = 0;
        this.notifyEnabled = true;
        this.tag = "PeqStageLoadUiExtData";
        this.data = data;
        this.commandId = 2560;
    }

    /**
     * This variant never notifies the listener. It only stores the parsed data on the manager.
     */
    public LoadUiExtDataCommand(PeqManager peq_manager, byte[] data, int x) {
        super(peq_manager);
        this.retryCount = 0;
        this.tag = "PeqStageLoadUiExtData";
        this.data = data;
        this.notifyEnabled = false;
        this.commandId = 2560;
    }

    @Override // peq.command.EqCommand
    public final Packet buildPacket() {
        return createPacket(this.data);
    }

    @Override // peq.command.EqCommand
    public final void onPacketReceived(int command_id, byte[] data, byte status, int retryEvent) {
        try {
            this.logger.d(this.tag, "rx packet: " + HexUtils2.joinHex("", data));
            // A reply longer than 26 bytes is ignored without counting as a retry, so the command
            // stays pending.
            if (data.length > 26) {
                this.logger.d(this.tag, "packet length > 26");
                return;
            }
            // The fourth short reply raises retryCount to 4, which is above 3, so the command
            // completes without data. The first three short replies leave it waiting.
            if (data.length < 26) {
                this.logger.d(this.tag, "packet length < 26");
                int i = this.retryCount + 1;
                this.retryCount = i;
                this.logger.d(this.tag, "mRetryCount = " + i);
                if (this.retryCount > 3) {
                    this.logger.d(this.tag, "mRetryCount > 3, skip");
                    if (this.notifyEnabled) {
                        this.listener.notifyDataB(null);
                    }
                    this.isCompleted = true;
                    return;
                }
                return;
            }
            EqUiExtData extData = new EqUiExtData();
            // Bytes 8 to 25 hold the fields. Bytes 0 to 7 are not read.
            byte[] hpThd = Arrays.copyOfRange(data, 8, 12);
            byte[] hpGain = Arrays.copyOfRange(data, 12, 16);
            byte[] mediaVolume = Arrays.copyOfRange(data, 16, 20);
            byte[] ellipticsCorner = Arrays.copyOfRange(data, 20, 22);
            byte[] ellipticsGain = Arrays.copyOfRange(data, 22, 26);
            extData.hpThd = HexUtils2.bytesToIntLE(hpThd);
            extData.hpGain = HexUtils2.bytesToIntLE(hpGain);
            extData.mediaVolume = HexUtils2.bytesToIntLE(mediaVolume);
            // The byte at offset 21 is passed before the byte at offset 20.
            extData.ellipticsCorner = HexUtils2.bytesToShort(ellipticsCorner[1], ellipticsCorner[0]);
            // Dividing by 100.0 and multiplying back, then rounding, gives the same integer; for
            // example, 1234 becomes 12.34, then 1234.0, then 1234.
            extData.ellipticsGain = (int) Math.round(HexUtils2.bytesToIntLE(ellipticsGain) / 100.0d * 100.0d);
            if (this.notifyEnabled) {
                this.listener.notifyDataB(extData);
            }
            this.manager.uiExtData = extData;
            this.isCompleted = true;
        } catch (Exception e) {
            this.logger.e(e);
        }
    }
}
