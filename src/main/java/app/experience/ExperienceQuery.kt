package app.experience

/** Asks about one experience: purchase events count only when they name [experienceId]. */
interface ExperienceQuery {
    val experienceId: String
}
