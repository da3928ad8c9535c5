package app.profile.personalized.events

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.MimiTestResults

/**
 * What the personalized screen shows when a test flow reports back: the personalization levels
 * of a result, or a PTT result. A null event only dismisses the open test dialogs.
 */
sealed interface PersonalizedEvent {
    data class Results(val result: PersonalizationVisualization) : PersonalizedEvent

    data class Ptt(val result: MimiTestResults.MimiPTTTestResult) : PersonalizedEvent
}
