// Stand-in for the chip vendor's SDK: read stage of the 1568-series MMI manager whose ids the caller
// sets (control library; outside code no registry serves). The value after the module id of the
// answer is reported per kind: 0 game/chat mix, 1 game-mic volume, 2 share mode, 3 sidetone level,
// 4 sidetone state.
package mmistage;

import app.lorvevel.mmi.MmiManager;
import app.lorvevel.mmi.stage.MmiStageHandler;

public class RaceQueryStage extends MmiStageHandler {
    public RaceQueryStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected void parse(byte[] body) {
        final byte[] v = cmdId == 2305 ? body : value(body);
        final byte b = v.length > 0 ? v[0] : 0;
        switch (kind) {
            case 0: report(l -> l.notifyGameChatMixRatio(b)); break;
            case 1: report(l -> l.notifyGameMicVolume(b)); break;
            case 2: report(l -> l.notifyShareModeState(b)); break;
            case 3: {
                final short s = MmiStage.shortOf(v);
                report(l -> l.notifySidetoneLevel(s));
                break;
            }
            case 4: report(l -> l.notifySidetoneState(b)); break;
            default: report(l -> l.onEvent(kind, v));
        }
    }
}
