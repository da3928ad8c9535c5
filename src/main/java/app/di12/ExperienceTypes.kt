package app.di12

/** The experience base and its role interfaces under the names the hearing-modes experience imports. */
typealias ExperienceProvider = app.experience.ExperienceProvider

typealias Feature2 = experience.Feature2

typealias FeatureHook = app.experience.ExperienceLifecycle
