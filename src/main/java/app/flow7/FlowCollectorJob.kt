/*
 * Runs state collection for a sheet view model on the session held by the settings gateway's
 * delegate, suspending while that collection runs.
 */
package app.flow7

import app.flow.StateCollector
import app.settings4.ProcessingGateway as SettingsGateway
import tuning.PersonalizationViewModel as SheetViewModel
import processing.ProcessingParameterHolder

class FlowCollectorJob(private val prefs: SettingsGateway) {

    suspend operator fun invoke(viewModel: SheetViewModel) {
        // The cast throws ClassCastException if the delegate is not a ProcessingParameterHolder.
        val context = (prefs.delegate as ProcessingParameterHolder).session
        context.collectState(StateCollector(viewModel, 2))
    }
}
