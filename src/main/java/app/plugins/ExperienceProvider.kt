package app.plugins

/** A built-in experience, set up with its own init(context). */
typealias ExperienceProvider = app.experience.ExperienceProvider
