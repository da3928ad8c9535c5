package activity

import android.app.Activity

/** Gives the activity in the foreground, which the store's purchase screen is shown over; null when none. */
fun interface ActivityProvider {
    fun get(): Activity?

    val currentActivity: Activity? get() = get()
}
