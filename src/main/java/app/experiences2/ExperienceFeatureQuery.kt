package app.experiences2

import app.di12.KitComponent
import kotlinx.coroutines.CoroutineScope

/**
 * The ids of the kit's experiences, as a block to run on the use case's dispatcher
 * (device/info/FeatureCollector). With [enabledOnly] only enabled experiences count. [kind] is the
 * caller's selector (3 for the feature list); no other kind is used in the tree.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ExperienceFeatureQuery(
    useCase: KitComponent.ExperiencesUseCase,
    enabledOnly: Boolean,
    kind: Int
): suspend CoroutineScope.() -> List<String> = {
    useCase.kit.getExperiences().filter { !enabledOnly || it.enabled }.map { it.experienceId() }
}
