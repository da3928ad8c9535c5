/*
 * Restarts the view model's watch of spatial state. It cancels any earlier job, then collects the
 * observer's flow in the view model's scope and passes each emission to ModeChangeLambda.
 */
package app.dialog

import app.spatial.SpatialAudioHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object JobStarter {
    suspend fun run(
        viewModel: SpatialAudioViewModel
    ) {
        viewModel.job?.cancel()
        val observer = SpatialAudioHolder.lock
            .get()
            .spatialStateObserver
        val flow = observer.observeSpatialState()
        val modeChangeLambda = ModeChangeLambda(
            viewModel, null
        )
        // ModeChangeLambda is the compiled suspend (mode) -> Unit block.
        @Suppress("UNCHECKED_CAST")
        val jobToLaunch = flow.onEach(modeChangeLambda as suspend (Any?) -> Unit)
        // Stored so the next run can cancel it.
        viewModel.job = jobToLaunch.launchIn(viewModel)
    }
}
