/*
 * Reads the processing session from the service held by AnalyticsProvider and pushes intensity and
 * enabled values into it. Each setter reads the session once, then logs an error and returns if no
 * session is running or the session rejects the value. The two state flows start at null, and
 * SessionStateEmitter and UserIdEmitter write into them.
 */
package app.mimi2

import container.MimiSdkContainer as AnalyticsProvider
import app.coroutines2.TestFlowEvent
import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class MimiController(val scope: CoroutineScope) {
    var isStarted = false
    val subscribers = mutableSetOf<String>()
    /**
     * Holds null until a SessionStateEmitter emits a session state.
     */
    val intensityState: MutableStateFlow<TestFlowEvent?> = MutableStateFlow(null)
    /**
     * Holds null until a UserIdEmitter emits a user id.
     */
    val enabledState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * A session counts as active when the session state flow holds any non-null value, which is
     * the same test as hasActiveSession but with a debug log.
     */
    fun isSessionActive(): Boolean {
        val isActive = AnalyticsProvider.instance.getService().sessions.state.value != null
        Logger2.instance.debug("PSMimi | Has active session: $isActive")
        return isActive
    }

    suspend fun setIntensity(value: Double) {
        Logger2.instance.debug("PSMimi | Setting intensity: $value")
        val session = AnalyticsProvider.instance.getService().sessions.state.value
        if (session == null) {
            Logger2.instance.error("PSMimi | Unable to set Mimi intensity, processing session not active")
            return
        }

        // A null intensity and a null result from apply both reach the error branch, so the log
        // cannot tell them apart.
        if (session.intensity?.apply(value) == null) {
            Logger2.instance.error("PSMimi | Unable to set Mimi intensity, processing session not active")
        }
    }

    suspend fun setEnabled(enabled: Boolean) {
        Logger2.instance.debug("PSMimi | Setting enabled: $enabled")
        val session = AnalyticsProvider.instance.getService().sessions.state.value
        if (session == null) {
            Logger2.instance.error("PSMimi | Unable to set Mimi enabled, processing session not active")
            return
        }

        // A session that cannot take the value logs the same text as a missing session, so the two
        // cases look the same in logs.
        if (session.enabled.apply(enabled) == null) {
            Logger2.instance.error("PSMimi | Unable to set Mimi enabled, processing session not active")
        }
    }

    companion object {
        /** Whether a processing session is running. */
        fun hasActiveSession(): Boolean = AnalyticsProvider.instance.getService().sessions.state.value != null
    }
}
