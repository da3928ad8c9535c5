package app.sdk

import bravonix.PlaybackPreferences
import com.rentenia.sdk.android.api.external.Api

/**
 * The SDK access of the broadcast (Bravonix) screens: the connected headset's [Api], as the
 * feature's broadcast manager holds it once the device has reported it (PlaybackPreferences).
 * Reading [api] before then throws, as the broadcast manager does.
 */
class RepositoryModule(private val preferences: PlaybackPreferences) {

    /** The connected headset's Api. */
    val api: Api
        get() = preferences.broadcaster().deviceApi

    companion object {
        /** The module over the process-wide broadcast feature holder. */
        @JvmStatic
        val instance: RepositoryModule
            get() = RepositoryModule(PlaybackPreferences.instance)
    }
}
