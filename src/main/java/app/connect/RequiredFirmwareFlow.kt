package app.connect

import app.bluetooth.ExperienceLibraryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The role of the R8-merged app.scanning.IndexedFlowCollector that the start-up uses (its kind 8,
 * over SwitchingCollector kind 1): passes on only the experience-library states that carry a
 * required firmware update.
 */
class RequiredFirmwareFlow(
    private val source: Flow<ExperienceLibraryState>,
    val kind: Int,
) : Flow<ExperienceLibraryState> {

    override suspend fun collect(collector: FlowCollector<ExperienceLibraryState>) {
        source.collect { state ->
            if (state.requiredFirmwareUpdate != null) collector.emit(state)
        }
    }
}
