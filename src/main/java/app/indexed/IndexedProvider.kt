package app.indexed

import app.experience.storage.FeedbackPreferences
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario

/**
 * One of the user-feedback use cases of the dashboard over the feedback preferences; [kind]
 * tells them apart (the dashboard view model takes several, each with its own kind).
 */
class IndexedProvider(
    @JvmField val preferences: FeedbackPreferences,
    @JvmField val kind: Int,
) {
    /**
     * Marks [scenario] as the pending feedback prompt (the dashboard opens it while idle, unless
     * the user already confirmed that scenario).
     */
    fun trigger(scenario: UserFeedbackScenario) {
        preferences.feedbackScenario = scenario.name
        preferences.shouldShowFeedback = true
    }
}
