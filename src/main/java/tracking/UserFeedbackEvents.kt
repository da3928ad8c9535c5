package tracking

import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import headphone.playback.AnalyticsEvent

/**
 * The event of the user-feedback prompt: in which [scenario] it was shown and whether the user
 * chose to send feedback ([accepted]) or dismissed it.
 */
fun userFeedbackYellowDialogAction(scenario: UserFeedbackScenario, accepted: Boolean): AnalyticsEvent =
    AnalyticsEvent(
        "user_feedback_dialog_action",
        mapOf(
            "scenario" to scenario.name.lowercase(),
            "action" to if (accepted) "send_feedback" else "dismiss",
        ),
    )
