package app.dispatch3

import app.experience.storage.FeedbackPreferences
import app.indexed.IndexedProvider

/**
 * The user-feedback role of the MultiTypeHolder grab-bag (its kind 20: the user-feedback
 * preferences and the use case that raises a feedback scenario), on its own for the dashboard.
 */
class UserFeedbackUseCase(
    @JvmField val preferences: FeedbackPreferences,
    @JvmField val feedbackTrigger: IndexedProvider,
)
