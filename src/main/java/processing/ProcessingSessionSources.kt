package processing

import app.dispatch.ExperienceConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** One source that a processing session follows: its values as [flow]. */
class SessionFlowSource(val flow: Flow<Any?>)

/** The preset store: [state] is the source of its presets. */
class PresetStoreSource(private val presets: SessionFlowSource) {
    fun state(): SessionFlowSource = presets
}

/** The user's test results: [source]. */
class TestResultsSource(val source: SessionFlowSource)

/** The user's settings (the signed-in user), made on first use: [store]. */
class SettingsSource(val store: Lazy<SessionFlowSource>)

/**
 * What a processing session follows (StartSessionContinuation): the preset store, the test results
 * and the user's settings, whose changes go to the recommendation state machine, and the scope
 * [eventSink] that the session's coordinator works in.
 */
class ProcessingSessionSources(
    val presetStore: PresetStoreSource,
    val testResults: TestResultsSource,
    val settings: SettingsSource,
    val eventSink: CoroutineScope,
)

/**
 * The fitting that a new session's default preset is requested for: activateSession builds the
 * personalization settings as `ExperienceConfigApi(PresetRequest(intensity), 2)`.
 */
val ExperienceConfigApi.presetSource: app.coroutines2.PresetRequest
    get() = primary as app.coroutines2.PresetRequest
