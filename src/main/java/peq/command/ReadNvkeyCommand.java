package peq.command;

import bluetooth.packet.Packet;

import peq.PeqManager;

import java.util.Arrays;

/**
 * Reads one NV key of the PEQ data from the headset (the read of the key PeqCommand writes, RACE
 * 0x0A00 with the key id); status 0 completes it with the key's content in {@link #value}.
 */
public final class ReadNvkeyCommand extends EqCommand {
    public final int key;
    public byte[] value = new byte[0];

    public ReadNvkeyCommand(PeqManager manager, int key) {
        super(manager);
        this.key = key;
        this.commandId = 2560;
        this.tag = "PeqStageReadNvkey";
    }

    @Override
    public Packet buildPacket() {
        return createPacket(new byte[]{(byte) (key & 0xFF), (byte) ((key >> 8) & 0xFF)});
    }

    @Override
    public void onPacketReceived(int commandId, byte[] data, byte status, int retryEvent) {
        if (status == 0) {
            value = Arrays.copyOfRange(data, 7, data.length);
            isCompleted = true;
        } else {
            isFailed = true;
        }
    }
}
