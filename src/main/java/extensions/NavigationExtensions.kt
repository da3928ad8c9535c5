package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.logging.Logger2

/**
 * Navigates with [directions] unless the current destination cannot take them (for example after
 * a double tap already left it): then nothing happens and the refusal is logged.
 */
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions? = null) {
    try {
        navigate(directions, navOptions)
    } catch (e: IllegalArgumentException) {
        Logger2.instance.warn("Navigation | ${directions.actionId} not reachable from ${currentDestination?.id}", e)
    }
}

/** Observes [liveData] with [owner]'s lifecycle, handing each value to [observer]. */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.observe(owner) { observer(it) }
}
