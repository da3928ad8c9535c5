package peq.command;

import bluetooth.packet.Packet;

import peq.PeqManager;

/**
 * Selects the PEQ set the headset uses for a usage scenario: writes the scenario index to the PEQ
 * index key of the current chip ({@link PeqManager#peqTertiaryId}); status 0 completes it.
 */
public class PeqCommand extends EqCommand {
    public final int usageScenario;

    public PeqCommand(PeqManager manager, int usageScenario) {
        super(manager);
        this.usageScenario = usageScenario;
        this.commandId = 2561;
        this.tag = "PeqStageSetIndex";
    }

    @Override
    public Packet buildPacket() {
        int key = PeqManager.peqTertiaryId;
        return createPacket(new byte[]{(byte) (key & 0xFF), (byte) ((key >> 8) & 0xFF), (byte) usageScenario});
    }

    @Override
    public void onPacketReceived(int commandId, byte[] data, byte status, int retryEvent) {
        if (status == 0) {
            isCompleted = true;
        } else {
            isFailed = true;
        }
    }
}
