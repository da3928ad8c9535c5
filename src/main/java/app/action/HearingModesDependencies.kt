package app.action

import app.hearing.data.DeviceController
import app.hearing.data.observeState
import app.hearing.modes.ExperienceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * What the hearing-modes view model reads at construction through ExperienceHolder.mutex
 * .dependencies() (kind 7 of the holder app.setup.FeatureInitializer): the repository's hearing
 * state and the loader of the view model, over the experience initialised now.
 */
internal fun HearingModesUseCases.dependencies() =
    HearingModesDependencies(ExperienceHolder.container().hearingModesRepository())

internal class HearingModesDependencies(repository: DeviceController) {
    val hearingModesRepository = HearingStateSource(repository)

    /** Loads supported modes and current state into [viewModel], then follows the changes. */
    suspend fun observeHearingState(viewModel: VoiceControlViewModel) = viewModel.HearingModeLoader()
}

internal class HearingStateSource(repository: DeviceController) {
    val state = HearingState(flow { emitAll(repository.observeState()) })
}

/** The headset's hearing-mode changes; observing starts with each collection. */
internal class HearingState(val flow: Flow<Any?>)
