package app.experiences2

import app.di12.KitComponent
import kotlinx.coroutines.CoroutineScope

/**
 * The ids of the kit's experiences, as a block to run on the use case's dispatcher
 * (device/info/FeatureCollector). With [enabledOnly] only enabled experiences count. [kind] is the
 * caller's selector (3 for the feature list); no other kind is used in the tree. The audio apps that the
 * loaded experience config offers the bound headset count too: the kit sets one up only once it is bought.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ExperienceFeatureQuery(
    useCase: KitComponent.ExperiencesUseCase,
    enabledOnly: Boolean,
    kind: Int
): suspend CoroutineScope.() -> List<String> = {
    useCase.kit.getExperiences().filter { !enabledOnly || it.enabled }.map { it.experienceId() } +
        useCase.kit.experienceComponent.experiencesState.store.cachedState?.bundles.orEmpty().filter { it.upgrade.isAudioApp }.map { it.upgrade.id }
}
