package app.crosssell7

import app.coroutines.CoroutineDispatchers
import app.experiences.integrator.ExperienceSheetLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * Shared dependencies that ExperienceEventsHandler passes into each BridaNixHandler it
 * creates.
 */
class BridaNixHandlerProvider(
    val dispatchers: CoroutineDispatchers,
    val scope: CoroutineScope,
    val storeFragmentProvider: ExperienceSheetLauncher,
)
