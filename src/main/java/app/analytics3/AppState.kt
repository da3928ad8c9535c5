package app.analytics3

import androidx.lifecycle.MutableLiveData

/**
 * Whether the app is in the background: the application's lifecycle observer sets it on every
 * start and stop, and analytics events report it ("background" / "foreground").
 */
class AppState {

    /** True while the app is in the background; starts as false (foreground). */
    @JvmField
    val state: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The same value under the name the lifecycle observer writes. */
    val isInBackground: MutableLiveData<Boolean>
        get() = state
}
