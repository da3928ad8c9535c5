package app.experiences3

/** An experience as the experiences integrator handles it: the repository's [ExperienceItem]. */
typealias Experience = ExperienceItem
