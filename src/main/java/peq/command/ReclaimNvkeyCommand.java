/*
 * Sends command 2563 with a two-byte payload holding the length of the session data block chosen
 * by saveType. Every SaveDataType value maps to a block of EqDeviceSession. The reply status alone
 * decides whether the command completes or fails.
 */
package peq.command;

import peq.session.EqDeviceSession;

import app.core2.CommonHelpers;

import bluetooth.packet.Packet;

import peq.PeqManager;

import util.hex.HexUtils2;

public class ReclaimNvkeyCommand extends EqCommand {
    /**
     * Picks which session block's length goes into the payload. A null value makes the switch in
     * buildPacket throw.
     */
    public final SaveDataType saveType;

    public ReclaimNvkeyCommand(PeqManager peqManager, SaveDataType saveType) {
        super(peqManager);
        this.commandId = 2563;
        this.saveType = saveType;
    }

    @Override // peq.command.EqCommand
    public final Packet buildPacket() {
        int nvKeySize;
        Packet packet = new Packet((byte) 90, null, this.commandId);
        byte[] payload = new byte[2];
        switch (this.saveType) {
            case SaveCoef:
                nvKeySize = EqDeviceSession.getInstance().coefData.length;
                break;
            case SaveUiData:
                nvKeySize = EqDeviceSession.getInstance().uiData.length;
                break;
            case SavePeqPath:
                nvKeySize = EqDeviceSession.getInstance().getPeqPathData().length;
                break;
            case SaveUiExtData:
                nvKeySize = EqDeviceSession.getInstance().uiExtData.length;
                break;
            case SaveAudioPath:
                nvKeySize = EqDeviceSession.getInstance().audioPathData.length;
                break;
            default:
                nvKeySize = 0;
                break;
        }
        // The length is cast to short, so lengths above 32767 wrap. For example, 40000 becomes
        // -25536 before shortToBytes splits it.
        byte[] payload2 = HexUtils2.shortToBytes((short) nvKeySize);
        payload[0] = payload2[0];
        payload[1] = payload2[1];
        packet.setPayload(payload);
        return packet;
    }

    @Override // peq.command.EqCommand
    public final void onPacketReceived(int command_id, byte[] data, byte status, int retryEvent) {
        String message = CommonHelpers.appendEncodedBytes(data, "", new StringBuilder("rx packet: "));
        this.logger.d("PeqStageReclaimNvkey", message);
        // A status of 0 completes the command and any other status fails it. The reply bytes are
        // only logged.
        if (status == 0) {
            this.isCompleted = true;
        } else {
            this.isFailed = true;
        }
    }
}
