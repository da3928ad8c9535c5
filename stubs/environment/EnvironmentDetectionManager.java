// Stand-in for the chip vendor's SDK: its environment-detection / ear-canal / ANC user-trigger
// manager (control library; outside code no registry serves). Written from the tree's callers.
// Plain stand-in: the RACE ids and layouts of these requests are nowhere in this tree, so no
// request is put on the air; each one ends at once with onStopped(<request name>) on the
// listeners, so the caller's running flow fails instead of waiting forever. Module data handed to
// moduleNotifier reaches listeners that take module reports (DeviceEventListener.onModuleData).
package environment;

import android.os.Handler;

import anc.AncUserTriggerInfo;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.concurrent.ConcurrentHashMap;

import notify.DeviceEventListener;

public final class EnvironmentDetectionManager {
    private static final String TAG = "EnvironmentDetectionMgr";

    public final AbstractHost host;
    public final Handler handler;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final ConcurrentHashMap<String, EnvironmentListener> listeners = new ConcurrentHashMap<>();
    public final ModuleNotifier moduleNotifier = new ModuleNotifier();
    public volatile boolean autoRegisterNotify;
    public volatile boolean enabled;
    /** Detection steps queued by the older control; run one by one through pollStageQueue. */
    public final java.util.concurrent.ConcurrentLinkedQueue<anc.stage.EnvironmentDetectionStage> stageQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** Whether detection needs the partner earbud connected. */
    public volatile boolean needPartner = true;
    private volatile boolean userTriggerRunning;
    private volatile int earCanalFilter;

    public EnvironmentDetectionManager(AbstractHost host, Handler handler) {
        this.host = host;
        this.handler = handler;
    }

    public void addListener(String tag, EnvironmentListener listener) {
        if (tag != null && listener != null) {
            listeners.putIfAbsent(tag, listener);
        }
    }

    /** Releases the manager: no listener hears anything from it afterwards. */
    public void destroy() {
        userTriggerRunning = false;
        listeners.clear();
    }

    /** The older control's name for addListener. */
    public void registerListener(String tag, EnvironmentListener listener) {
        addListener(tag, listener);
    }

    public void queryDetectionStatus() {
        requestDetectionStatus();
    }

    /** Runs the queued detection steps; each one ends as stopped in the stand-in. */
    public void pollStageQueue() {
        anc.stage.EnvironmentDetectionStage stage;
        while ((stage = stageQueue.poll()) != null) {
            stop(stage.stageName != null ? stage.stageName : "EnvironmentDetectionStage");
        }
    }

    public boolean isUserTriggerRunning() {
        return userTriggerRunning;
    }

    public void setEarCanalFilter(int filter) {
        earCanalFilter = filter;
        stop("EarCanalSetFilter");
    }

    public void requestEarCanalCompensation(boolean enable) {
        stop(enable ? "EarCanalCompensationStart" : "EarCanalCompensationStop");
    }

    public void requestDetectionStatus() {
        stop("EnvironmentDetectionGetStatus");
    }

    public void requestDetectionInfo() {
        stop("EnvironmentDetectionGetInfo");
    }

    public void setDetectionEnabled(boolean enable) {
        stop(enable ? "EnvironmentDetectionEnable" : "EnvironmentDetectionDisable");
    }

    public void startUserTrigger(boolean partnerExisting, boolean agentIsRight) {
        userTriggerRunning = false;
        stop("AncUserTriggerStart");
    }

    public void updateUserTriggerCoef(boolean partnerExisting, AncUserTriggerInfo info) {
        stop("AncUserTriggerUpdateCoef");
    }

    public void restoreUserTriggerCoef(boolean partnerExisting) {
        stop("AncUserTriggerRestoreCoef");
    }

    private void stop(final String name) {
        logger.d(TAG, name + ": not available in the stand-in, stopped");
        Runnable r = () -> {
            for (EnvironmentListener l : listeners.values()) {
                if (l != null) {
                    l.onStopped(name);
                }
            }
        };
        if (handler != null) {
            handler.post(r);
        } else {
            r.run();
        }
    }

    /** Hands module reports to the listeners that take them. */
    public final class ModuleNotifier {
        public void notifyModuleData(int moduleId, Object data) {
            for (EnvironmentListener l : listeners.values()) {
                if (l instanceof DeviceEventListener) {
                    ((DeviceEventListener) l).onModuleData(moduleId, data);
                }
            }
        }
    }
}
