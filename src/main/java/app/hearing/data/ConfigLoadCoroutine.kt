/*
 * Maps the current experience's output mode to a HearingModeStatus, and wraps that lookup as a
 * withContext body.
 */
package app.hearing.data

import app.hearing.modes.ExperienceHolder
import app.device5.StereoMode
import app.hearing.model.HearingModeStatus

suspend fun DeviceController.loadExperienceConfig(): HearingModeStatus? {
    // The result is null when there is no state, no feature flags or no output mode.
    val mode = ExperienceHolder.state?.featureFlags?.getOutputMode2() ?: return null
    // Only HIFI counts as enabled, and every other mode counts as disabled.
    return if (mode == StereoMode.HIFI) HearingModeStatus.ENABLED else HearingModeStatus.DISABLED
}

/** Runs [loadExperienceConfig] on [controller] as a withContext body. */
class ConfigLoadCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = controller.loadExperienceConfig()
}
