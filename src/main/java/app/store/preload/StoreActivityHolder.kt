package app.store.preload

import android.app.Activity
import activity.ActivityProvider

/**
 * The activity the store's purchase screens are shown over: the paywall detail sets it while it
 * is attached and clears it on detach (ShortcutsModule.categoryStore); the purchase flow reads it
 * as its [ActivityProvider].
 */
class StoreActivityHolder : ActivityProvider {
    @Volatile
    var activity: Activity? = null

    override fun get(): Activity? = activity
}
