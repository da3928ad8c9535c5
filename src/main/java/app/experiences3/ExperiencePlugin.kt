package app.experiences3

/**
 * An experience (feature plug-in) that can be opened from the store and cross-selling screens.
 */
interface ExperiencePlugin {
    /** The experience id, for logs and events. */
    fun id(): String

    /** The same id as [id], under the name the store flows read. */
    fun getExperienceId(): String = id()

    /** Records that the experience's paywall has been shown. */
    fun markShown()

    /** Gets the experience ready to be opened. */
    fun prepareOpen()

    /** 0: [fragment] is a custom experience; any other kind: an experience provider. */
    val kind: Int

    /** The experience's screen (a custom experience or an experience provider, by [kind]). */
    val fragment: Any
}
