package feedback

/** The user-feedback preferences under the name the view models and the view model factory use. */
typealias UserFeedbackPreferences = app.experience.storage.FeedbackPreferences
