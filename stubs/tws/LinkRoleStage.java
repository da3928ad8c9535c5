// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). Sends the 16-bit value (an NV key id or a length) little-endian.
package tws;

import app.lorvevel.mmi.MmiManager;

public class LinkRoleStage extends StageBase {
    /** NV key id, or the value written (length stages). */
    public short value;

    /** The NV-reload step (RACE 2569) for the key; kind 5 relays it to the partner. */
    public LinkRoleStage(MmiManager manager, short nvKey, int kind) {
        super(manager, kind);
        this.value = nvKey;
        if (kind == 5) {
            this.cmdId = 3329;
            this.pktType = 93;
            this.relayCmdId = 2569;
            this.relayPktType = 91;
            this.relay = true;
        } else {
            this.cmdId = 2569;
            this.pktType = 91;
        }
    }

    public LinkRoleStage(MmiManager manager) {
        this(manager, 0);
    }

    public LinkRoleStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return le16(value);
    }

    @Override
    protected void parse(byte[] body) {
        final byte role = relay ? (byte) 1 : (byte) 0;
        if (cmdId == 2569 || relayCmdId == 2569) {
            RaceStageListenersBridge.reloadNv(manager, role, true);
        }
    }
}
