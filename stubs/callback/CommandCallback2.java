// Stand-in for the chip vendor's SDK: the listener registry of its legacy (queued) MMI manager
// (control library; outside code no registry serves). Written from the tree's callers (the AB1562
// control, app.mmi listeners, mmi.stage stages). Listeners are the tree's app.mmi.LinkEventListener
// (e.g. FlowStateNotifier) and, where they take them, mmilistener.AncNotifyListener callbacks.
package callback;

import app.mmi.LinkEventListener;

import com.lorvevel.liblogger.LorvevelLogger;

import java.util.concurrent.ConcurrentHashMap;

import mmilistener.AncNotifyListener;

public class CommandCallback2 {
    public final int kind;
    public LorvevelLogger logger = LorvevelLogger.getInstance();
    public ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();

    public CommandCallback2(int kind) {
        this.kind = kind;
    }

    private void each(java.util.function.Consumer<AncNotifyListener> action) {
        for (Object l : listeners.values()) {
            if (l instanceof AncNotifyListener) {
                action.accept((AncNotifyListener) l);
            }
        }
    }

    public void onShareModeNotify(byte state) {
        logger.d("LorvevelMmiListenerMgr", "notifyShareModeState: state= " + state);
        each(l -> l.notifyShareModeState(state));
    }

    public void onStageSuccess(String stageName) {
        each(l -> l.OnRespSuccess(stageName));
    }

    public void onStageFailed(String stageName) {
        notifyStopped(stageName);
    }

    public void notifyStopped(String stageName) {
        logger.d("LorvevelMmiListenerMgr", "onStopped: " + stageName);
        each(l -> l.onStopped(stageName));
    }

    public void updateDeviceName(byte role, boolean isDefault, String name) {
        each(l -> l.notifyDeviceName(role, isDefault, name));
    }

    public void notifyReloadNvStatus(byte role, byte status) {
        final boolean ok = status == 0;
        for (Object l : listeners.values()) {
            if (l instanceof LinkEventListener) {
                ((LinkEventListener) l).notifyReloadNv(role, ok);
            } else if (l instanceof AncNotifyListener) {
                ((AncNotifyListener) l).notifyReloadNv(role, ok);
            }
        }
    }
}
