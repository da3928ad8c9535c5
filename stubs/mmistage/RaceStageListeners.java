// Stand-in for the chip vendor's SDK (MMI stage machinery; outside code no registry serves): hands a
// stage's parsed answer to the listeners registered on its manager, whichever listener registry
// the manager's mode built.
package mmistage;

import app.lorvevel.mmi.MmiManager;
import app.lorvevel.mmi.MmiListenerMgr;

import event.MmiListenerHub;

import java.util.Map;
import java.util.function.Consumer;

import mmilistener.AncNotifyListener;

public final class RaceStageListeners {
    private RaceStageListeners() {
    }

    public static void forEach(MmiManager manager, Consumer<AncNotifyListener> action) {
        Object registry = manager.listenerMgr;
        Map<?, ?> map = null;
        if (registry instanceof MmiListenerHub) {
            map = ((MmiListenerHub) registry).listeners;
        } else if (registry instanceof MmiListenerMgr) {
            map = ((MmiListenerMgr) registry).listeners;
        }
        if (map == null) {
            return;
        }
        for (Object l : map.values()) {
            if (l instanceof AncNotifyListener) {
                action.accept((AncNotifyListener) l);
            }
        }
    }
}
