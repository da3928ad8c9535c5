package app.media4

/** The fragment of a provided experience plug-in; [title] is its string resource id. */
interface ExperienceProvider {
    val title: Int
}
