// Stand-in for the chip vendor's SDK: NV-key step of the 158x-series MMI manager (control library;
// outside code no registry serves): sends the 16-bit `param` (an NV key id, e.g. for the reload
// command 2569) little-endian; kind 3 is the relayed copy; the answer reports the reload result.
package nvkey;

import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStageListeners;

public class MmiNvkeyGetMsg extends FlowStageTask {
    public int param;

    public MmiNvkeyGetMsg(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return le16(param);
    }

    @Override
    protected void parse(byte[] body) {
        final byte role = relay ? (byte) 1 : (byte) 0;
        RaceStageListeners.forEach(manager, l -> l.notifyReloadNv(role, true));
    }
}
