/*
 * Runs FeatureCollector.collectFeatures through withContext on the firmwareExperienceRepository's
 * dispatcher, and suspends the caller until the feature list comes back.
 */
package app.catalog

import device.info.FeatureCollector
import kotlinx.coroutines.withContext

class DeviceFirmwareLoader(
    private val repositories: PaywallRepositories
) {
    suspend fun load(): List<String> {
        val dispatcher = repositories.firmwareExperienceRepository.coroutineDispatchers.dispatcher
        val result = withContext(dispatcher) { FeatureCollector.collectFeatures() }
        return result
    }
}
