package app.experience

import app.experiences.integrator.ExperienceLoader
import com.rentenia.sdk.appkit.RenteniaService

/**
 * The loading steps of an experience that the app drives besides init/release: [prepareExperience]
 * before it is shown, [loadExperience] when it opens, [close] when the user leaves it. The
 * experiences integrator runs the first two as the experience's [ExperienceLoader]; a built-in
 * experience has nothing to do on the app service's start and stop.
 */
interface ExperienceLifecycle : ExperienceLoader {
    override suspend fun prepareExperience()

    override suspend fun loadExperience()

    fun close()

    override fun notifyServiceStarted(context: RenteniaService) {}

    override fun notifyServiceStopped() {}
}
