package app.interruption

import android.content.Context
import android.media.AudioManager
import android.preference.PreferenceManager
import app.audio7.VolumeObserver
import io.mimi.sdk.core.securestore.SecureStore

/**
 * Provides the system audio service, a volume observer and a secure preference store.
 *
 * @param context The context used to resolve system services.
**/
internal class ServiceFactory(
    private val context: Context
) {

    /**
     * Resolves and returns the system [AudioManager] for audio stream control.
     *
     * @return The system [AudioManager] instance.
    **/
    val audioManager: AudioManager by lazy {
        // Resolved on first access only; the cast assumes AUDIO_SERVICE returns an AudioManager.
        this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Observer of the system volume.
     *
     * @return An instance of [VolumeObserver] bound to the context.
    **/
    val volumeObserver: VolumeObserver by lazy {
        // Created once on first read, so all callers share one observer.
        VolumeObserver(this.context)
    }

    /**
     * Secure storage backed by the default shared preferences.
     *
     * @return An instance of [SecureStore] for storing and retrieving data.
    **/
    val secureStore: SecureStore by lazy {
        // Backed by the default shared preferences file, resolved once on first access.
        SecureStore(
            PreferenceManager.getDefaultSharedPreferences(this.context)
        )
    }
}
