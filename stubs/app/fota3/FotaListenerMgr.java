// Stand-in for the chip vendor's FOTA SDK (the listener registry of its classic-chip firmware-update
// manager; not served by any registry), written from its callers: app.fota3.FotaManager's users
// (DeviceSettingsControl, HostDataHandler, DelayedCmdTask, HostStateHandler).
package app.fota3;

import com.lorvevel.liblogger.LorvevelLogger;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import fota.FotaCommandType;
import fota.FotaResult;

/** FotaListeners by tag; errors go to every listener as (command ordinal, result ordinal). */
public final class FotaListenerMgr {
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final ConcurrentHashMap<String, FotaListener> listeners = new ConcurrentHashMap<>();

    public void addListener(String tag, FotaListener listener) {
        if (tag != null && listener != null) {
            logger.d("FotaListenerMgr", "addListener: tag = " + tag);
            listeners.put(tag, listener);
        }
    }

    public void removeListener(String tag) {
        if (tag != null) {
            listeners.remove(tag);
        }
    }

    public void notifyAppListenerError(FotaCommandType command, FotaResult result) {
        notifyAppListenerErrorWithMessage(command, result, String.valueOf(result));
    }

    public void notifyAppListenerErrorWithMessage(FotaCommandType command, FotaResult result, String message) {
        logger.d("FotaListenerMgr", "notifyAppListenerError: " + command + ", " + result + ": " + message);
        for (FotaListener listener : new ArrayList<>(listeners.values())) {
            listener.onError(command.ordinal(), result.ordinal());
        }
    }

    public void notifyCompleted() {
        for (FotaListener listener : new ArrayList<>(listeners.values())) {
            listener.onCompleted();
        }
    }
}
