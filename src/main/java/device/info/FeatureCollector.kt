package device.info

import app.concurrency.CoroutineExtensions
import app.di12.AppContainer
import app.experiences2.ExperienceFeatureQuery
import app.packages.ExperienceFeatures as RentaNex
import kotlin.collections.CollectionsKt as o_2
import bv.p_2

object FeatureCollector {

    suspend fun collectFeatures(): List<String> {
        val enabled = RentaNex.getEnabledFeatures().filter { it.isSupported() }
        // Each feature contributes its sub-features followed by its own id.
        val subNames = enabled.map { feature ->
            feature.subFeatures + feature.id
        }
        val flattened = p_2.e0(o_2.j1(subNames))
        val appContainer = AppContainer.rentaNex
        val appRanges = appContainer.getSettings().features + flattened
        val experiencesUseCase = appContainer.getComponent().experiencesUseCase.value
        // Experience features come first, then the settings features, then the ids derived from
        // the enabled features.
        return CoroutineExtensions.runInContext(
            experiencesUseCase.dispatcher,
            ExperienceFeatureQuery(experiencesUseCase, false, 3)
        ) + appRanges
    }
}
