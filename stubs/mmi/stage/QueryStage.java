// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). A query whose ids the caller sets; no parameters, but for the ANC module's:
// a module read (RACE 2305) of kind 1 or 9 asks for the ANC module (05 00, as the newer managers' module read), whose answer names the module
// (bytes 6-7) before its status, then the running filter, the ANC gain and the pass-through gain (hundredths of a dB,
// little-endian): the status read (kind 1) reports the filter and the ANC gain, the pass-through gain read (kind 9) its gain.
// The power state's set (RACE 3590) turns noise control off with no sync mode (FF).
// A key map read (RACE 2571, kind 5 the agent's, kind 6 the partner's relayed) answers with its bud's gestures, each its gesture id
// and its action id (little-endian): they join keymap.GestureStore.pendingGestures, and the listeners are told whose key map came
// (notifyGetKeyMap), once the manager has moved on from this stage.
package mmi.stage;

import app.mmi.MmiManager;

import gesture.GestureInfo;

import keymap.GestureStore;

import mmilistener.AncNotifyListener;

import role.FotaRole;

public class QueryStage extends LegacyRaceStage {

    public QueryStage(MmiManager manager) {
        super(manager);
    }

    public QueryStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    protected byte[] payload() {
        return expectedCommand == 2305 && (kind == 1 || kind == 9) ? new byte[]{0x05, 0} : expectedCommand == 3590 ? new byte[]{(byte) 0xFF} : super.payload();
    }

    @Override
    public void handleResponse(int command, byte[] bytes, byte status, int cmdType) {
        if (command != 2305 || kind != 1 && kind != 9 || bytes.length < 14) {
            super.handleResponse(command, bytes, status, cmdType);
            return;
        }
        // The status follows the module's id; MmiStage.onResponse reads it from here.
        statusCode = bytes[8];
        for (Object l : statusCode != 0 || mmiManager.callback == null ? java.util.Collections.emptyList() : mmiManager.callback.listeners.values()) {
            if (l instanceof AncNotifyListener && kind == 1) {
                ((AncNotifyListener) l).notifyAncStatus(bytes[9], (short) ((bytes[10] & 0xFF) | ((bytes[11] & 0xFF) << 8)));
            } else if (l instanceof AncNotifyListener && kind == 9) {
                ((AncNotifyListener) l).notifyGetPassThruGain((short) ((bytes[12] & 0xFF) | ((bytes[13] & 0xFF) << 8)));
            }
        }
    }

    @Override
    protected void parse(byte[] body) {
        if (kind != 5 && kind != 6) {
            super.parse(body);
            return;
        }
        for (int i = 0; i + 2 < body.length; i += 3) {
            GestureStore.pendingGestures.add(new GestureInfo(body[i] & 0xFF, (body[i + 1] & 0xFF) | ((body[i + 2] & 0xFF) << 8)));
        }
        byte role = (kind == 6 ? FotaRole.PARTNER : FotaRole.AGENT).getId();
        mmiManager.tell(l -> l.notifyGetKeyMap(role));
    }
}
