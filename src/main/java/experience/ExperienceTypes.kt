package experience

/** The experience base and its role interfaces under the names some callers import. */
typealias ExperienceProvider = app.experience.ExperienceProvider

typealias ExperienceLifecycle = app.experience.ExperienceLifecycle

typealias DataHandler2 = app.experience.ExperienceLifecycle

typealias ExperienceFeature = Feature2
