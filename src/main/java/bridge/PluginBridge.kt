package bridge

import app.stats.FeatureId
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A device feature plug-in as the bridge sees it: the feature it serves. (GattCallbackTask kind 10
 * reads featureType of the plug-in that was registered.)
 */
interface FeaturePlugin {
    val featureType: FeatureId
}

/**
 * Links the device plug-ins to the app: what a plug-in reports goes to the listeners of
 * [dispatcher] (GattCallbackTask kind 10 dispatches the registered feature there).
 */
class PluginBridge {
    val dispatcher = PluginEventDispatcher()
}

/** Hands each plug-in event to every listener added, in the order they were added. */
class PluginEventDispatcher {
    private val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

    fun addListener(listener: (Any) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Any) -> Unit) {
        listeners.remove(listener)
    }

    fun dispatch(event: Any) {
        listeners.forEach { it(event) }
    }
}
