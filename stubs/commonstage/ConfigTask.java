// Stand-in for the chip vendor's FOTA SDK (its stage that sends a configuration command before the
// relay transfer; not served by any registry), written from fota2/RelayTask. No chip protocol: the
// fields only describe the command (see relaystage.RelayStandInStage).
package commonstage;

import fota2.RelayFotaManager;
import relaystage.RelayStandInStage;

public final class ConfigTask extends RelayStandInStage {
    public short payloadLength;
    public byte payloadFlag;
    /** Whether the command waits for the chip's answer. */
    public boolean waitResponse;

    public ConfigTask(RelayFotaManager manager) {
        super(manager, 0);
    }
}
