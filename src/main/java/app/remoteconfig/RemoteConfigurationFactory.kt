package app.remoteconfig

import app.analytics5.AnalyticsSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import javax.inject.Inject

/**
 * The application's remote-configuration entry, built by the service component and kept by the
 * Application for the life of the process (BaseApplication sets WhiteLabelApp's field). The
 * feature-toggle worker reads the app's remote values through [create].
 */
class RemoteConfigurationFactory @Inject constructor() {

    /**
     * The app's own config (the "firebase" namespace that AnalyticsSettings reads) from the default
     * FirebaseApp's Remote Config component, with the app's flags (AnalyticsSettings.defaultFlags)
     * as its in-app defaults.
     */
    fun create(): FirebaseRemoteConfig =
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
            .apply { setDefaults(AnalyticsSettings.defaultFlags) }
}
