package app.audio.flow

import app.luna2.RenteniaSdkRepository
import app.audio8.DeviceConnector
import app.dispatch3.Dispatcher as d1_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Forwards the state changes of the audio gain control to the given collector,
 * or emits null when no audio gain control is available.
 */
class ObserveConnectionFlowUseCase (
    private val dependencies: d1_2,
){

    suspend operator fun invoke(cloudSocketOutputFlow: FlowCollector<String?>){
        val audioGainControl = (dependencies.primary as RenteniaSdkRepository).getAudioGainControl()
        val observeStateChangeFlow = audioGainControl?.observeStateChange()
        // With no control or no state flow, exactly one null is emitted and nothing else.
        observeStateChangeFlow?.let {
            // Upstream errors end the stream quietly, and repeated equal states are dropped before
            // each is wrapped.
            cloudSocketOutputFlow.emitAll(it.catch { }.distinctUntilChanged().map(::DeviceConnector))
        } ?: cloudSocketOutputFlow.emit(null)

    }

}
