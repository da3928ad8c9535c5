package app.preferences

/**
 * What the user-feedback prompts remember: the pending scenario, which scenarios the user already
 * confirmed, the number of app sessions and whether app and device feedback are enabled
 * (stored by app.experience.storage.FeedbackPreferences).
 */
interface FeedbackPreferenceSource {
    var feedbackScenario: Any?
    var actionButtonConfiguredConfirmed: Boolean
    var eqPresetConfiguredConfirmed: Boolean
    var firstPurchaseMadeConfirmed: Boolean
    var freeUpgradeConfirmed: Boolean
    var appSessionConfirmed: Boolean
    var appSessionCount: Int
    var userFeedbackEnabled: Boolean
    var deviceFeedbackEnabled: Boolean
}
