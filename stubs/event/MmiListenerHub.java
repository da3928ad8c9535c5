// Stand-in for the chip vendor's SDK: the listener registry of its 1568-series MMI manager (control
// library; outside code no registry serves). Written from the tree's callers (MmiManager, packet
// listeners).
package event;

import com.lorvevel.liblogger.LorvevelLogger;

import java.util.concurrent.ConcurrentHashMap;

import mmilistener.AncNotifyListener;

public class MmiListenerHub {
    public final int kind;
    public LorvevelLogger logger = LorvevelLogger.getInstance();
    public ConcurrentHashMap<String, AncNotifyListener> listeners = new ConcurrentHashMap<>();

    public MmiListenerHub(int kind) {
        this.kind = kind;
    }

    public void notifyShareModeState(byte state) {
        logger.d("LorvevelMmiListenerMgr", "notifyShareModeState: state= " + state);
        for (AncNotifyListener l : listeners.values()) {
            if (l != null) {
                l.notifyShareModeState(state);
            }
        }
    }

    public void notifyModuleValue(int value) {
        for (AncNotifyListener l : listeners.values()) {
            if (l != null) {
                l.notifyModuleValue(value);
            }
        }
    }

    public void notifyStopped(String stageName) {
        logger.d("LorvevelMmiListenerMgr", "onStopped: " + stageName);
        for (AncNotifyListener l : listeners.values()) {
            if (l != null) {
                l.onStopped(stageName);
            }
        }
    }

    public void notifyResponseTimeout() {
        for (AncNotifyListener l : listeners.values()) {
            if (l != null) {
                l.onResponseTimeout();
            }
        }
    }
}
