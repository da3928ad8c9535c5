package app.di

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the id of the headset the app is currently bound to, under which the shortcut use cases
 * (app.flow8) store and read the assigned shortcuts. The connection code sets it when a headset is
 * bound and clears it when it goes.
 */
class AppContainerHolder {

    private val deviceId = MutableStateFlow<String?>(null)

    /** The bound headset's id, or null while none is bound. */
    val currentDeviceId: StateFlow<String?> = deviceId.asStateFlow()

    fun setCurrentDeviceId(id: String?) {
        deviceId.value = id
    }

    /**
     * The id of the bound headset (the key of its stored shortcuts). Fails while no headset is
     * bound, as the shortcuts can't be read or written then.
     */
    fun getCurrentPlaybackState(): String =
        deviceId.value ?: throw IllegalStateException("No headset is bound")

    companion object {
        @JvmStatic
        val instance: AppContainerHolder = AppContainerHolder()
    }
}
