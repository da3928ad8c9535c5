package app.audio.flow

import app.core2.Logger
import app.luna2.LunaStateRepository
import app.assistant3.ProcessingState
import app.state.StateRepositoryHolder

/**
 * Observes ProcessingStates coming from the Luna Cloud and updates the state repository
 */
class ObserveAndProcessCloudStatesUseCase(
    private val dependencies: StateRepositoryHolder,
) {

    suspend operator fun invoke(cloudState: ProcessingState){
        Logger.debug("LNA | ObserveAndProcessReceivedCloudStatesUseCase | $cloudState")
        // The holder's repository must be a LunaStateRepository, otherwise this cast throws before
        // any state is set.
        val lunaStateRepository = dependencies.repository as LunaStateRepository
        lunaStateRepository.cloudStateFlow.value = cloudState
    }

}
