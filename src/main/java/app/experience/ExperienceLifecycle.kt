package app.experience

/**
 * The loading steps of an experience that the app drives besides init/release: [prepareExperience]
 * before it is shown, [loadExperience] when it opens, [close] when the user leaves it.
 */
interface ExperienceLifecycle {
    suspend fun prepareExperience()

    suspend fun loadExperience()

    fun close()
}
