// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). One byte parameter (on/off, role, power state); the firmware-version read (RACE 7175) reports the version text of the answer (and the vendor and product ids that follow it), the per-role battery read (RACE 3286) the level byte, the ANC power state's set (RACE 3590) its answer.
package tws;

import app.lorvevel.mmi.MmiManager;

public class MmiStageSetOnOff extends StageBase {
    public byte value;
    /** The value under the name another caller uses; wins when set. */
    public byte onOff;
    public MmiStageSetOnOff(MmiManager manager) {
        this(manager, 0);
    }

    public MmiStageSetOnOff(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[]{onOff != 0 ? onOff : value};
    }

    @Override
    protected void parse(byte[] body) {
        if (cmdId == 7175) {
            // Its version, then (where the answer carries them, each ending in a zero) the bud's vendor and product ids.
            final String[] texts = new String(body, java.nio.charset.StandardCharsets.US_ASCII).split("\0", -1);
            final String version = texts[0].trim();
            RaceStageListenersBridge.fwVersion(manager, value, version);
            if (texts.length > 2) {
                RaceStageListenersBridge.fwInfo(manager, value, texts[1], texts[2]);
            }
        } else if (cmdId == 3286 && body.length > 0) {
            RaceStageListenersBridge.battery(manager, value, body[0]);
        } else if (cmdId == 3590) {
            RaceStageListenersBridge.ancSet(manager);
        }
    }
}
