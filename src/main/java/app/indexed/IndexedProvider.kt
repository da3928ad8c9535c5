package app.indexed

import app.experience.storage.FeedbackPreferences

/**
 * One of the user-feedback use cases of the dashboard over the feedback preferences; [kind]
 * tells them apart (the dashboard view model takes several, each with its own kind).
 */
class IndexedProvider(
    @JvmField val preferences: FeedbackPreferences,
    @JvmField val kind: Int,
)
