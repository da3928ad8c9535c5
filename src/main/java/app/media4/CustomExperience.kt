package app.media4

/** The fragment of a kind-0 (custom) experience plug-in; ExperienceEventsHandler reports its name. */
interface CustomExperience {
    fun featureName(): String
}
