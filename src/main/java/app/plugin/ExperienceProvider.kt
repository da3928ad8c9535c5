package app.plugin

/** The plug-in side's name for the base of the app's experiences; see [app.experience.ExperienceProvider]. */
typealias ExperienceProvider = app.experience.ExperienceProvider
