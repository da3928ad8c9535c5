package app.hearing.data

import app.hearing.modes.ExperienceHolder
import experience.ExperienceConfig

/**
 * Ignores the receiver; null when the shared holder has no output mode fetcher.
 */
suspend fun DeviceController.loadExperienceConfig(): ExperienceConfig? {
    return ExperienceHolder.mutex.current().outputModeFetcher?.getOutputMode2()
}
