package app.hearing.data

import app.hearing.modes.ExperienceHolder
import experience.ExperienceConfig

/**
 * Ignores the receiver; null when the shared holder has no output mode fetcher.
 */
suspend fun DeviceController.loadExperienceConfig(): ExperienceConfig? {
    return ExperienceHolder.mutex.current().outputModeFetcher?.getOutputMode2()
}

/** Runs [loadExperienceConfig] on [controller] as a withContext body. */
class ConfigLoadCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = controller.loadExperienceConfig()
}
