// Stand-in for the chip vendor's SDK: app-common read stage of the 1568-series MMI manager (control
// library; outside code no registry serves). Kind 5 reads the touch-enable state (reported through
// notifyTouchStatus), any other kind the game-mic volume.
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

public class MmiGetGameMicVolumeStage extends MmiStageHandler {
    public MmiGetGameMicVolumeStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected void parse(byte[] body) {
        final byte v = body.length > 2 ? firstValue(body) : (body.length > 0 ? body[0] : 0);
        if (kind == 5) {
            report(l -> l.notifyTouchStatus(v));
        } else {
            report(l -> l.notifyGameMicVolume(v));
        }
    }
}
