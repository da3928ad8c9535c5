/*
 * Sends command 2304 with a three-byte body: zero written as a two-byte short, then the
 * sub-command. The command completes when the reply for 2304 carries zero at offset 8.
 */
package peq.command;

import app.core2.CommonHelpers;

import bluetooth.packet.Packet;

import peq.PeqManager;

import util.hex.HexUtils2;

public final class SendByteCommand extends EqCommand {
    public final byte subCommand;

    public SendByteCommand(PeqManager peqManager, byte subCommand) {
        super(peqManager);
        this.subCommand = subCommand;
        this.commandId = 2304;
    }

    @Override // peq.command.EqCommand
    public final Packet buildPacket() {
        Packet packet = new Packet((byte) 90, null, this.commandId);
        byte[] payload = HexUtils2.shortToBytes((short) 0);
        byte[] body = {payload[0], payload[1], this.subCommand};
        packet.setPayload(body);
        String tag = this.tag;
        String message = CommonHelpers.appendEncodedBytes(body, "", new StringBuilder("cmd: "));
        this.logger.d(tag, message);
        return packet;
    }

    @Override // peq.command.EqCommand
    public final void onPacketReceived(int command_id, byte[] data, byte status, int retryEvent) {
        StringBuilder sb = new StringBuilder("rx packet: ");
        this.logger.d(this.tag, CommonHelpers.appendEncodedBytes(data, "", sb));
        // Replies carrying any other command id are logged and then ignored.
        if (command_id != 2304) {
            return;
        }
        // The reply must be at least 9 bytes long, or this index throws.
        byte result = data[8];
        // A nonzero result is only logged. The command is neither completed nor failed, so it
        // stays pending.
        if (result != 0) {
            this.logger.d(this.tag, "status is not success");
        } else {
            this.isCompleted = true;
        }
    }
}
