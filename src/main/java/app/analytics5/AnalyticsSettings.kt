/*
 * Reads the analytics_enabled flag from the Firebase Remote Config component's "firebase"
 * namespace. If any step of the lookup throws, it logs the error and returns false.
 */
package app.analytics5

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent

import app.logging.Logger2

object AnalyticsSettings {
    val defaultFlags = mapOf(
        "analytics_enabled" to false,
        "crashlytics_enabled" to false,
        "performance_monitoring_enabled" to false
    )

    fun isAnalyticsEnabled(): Boolean {
        return try {
            val rcHolder =
                    FirebaseApp.getInstance().get(RemoteConfigComponent::class.java)
            rcHolder.get("firebase").getValue("analytics_enabled").asBoolean()
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("Firebase | Parsing isAnalyticsEnabled failed", e)
            // Failure means analytics is disabled, which matches the false entry in defaultFlags.
            false
        }
    }
}
