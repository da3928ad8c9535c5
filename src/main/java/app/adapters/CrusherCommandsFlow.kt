package app.adapters

import app.crusher4.CrusherBassFilterLambda
import app.crusher4.CrusherViewModel
import app.flow2.CollectFlow
import app.voice.VoiceControlManager

/**
 * The crusher sheet's role of the merged DispatchingFunction (its kind 1; CrusherCollectorLambda
 * hands it to app.callbacks.AppUtils.createFlow): the voice control manager's command list, each
 * list handed to [CrusherBassFilterLambda], which keeps the bass up and bass down commands in the
 * crusher state.
 */
class CrusherCommandsFlow(private val viewModel: CrusherViewModel, val kind: Int) : (VoiceControlManager) -> Any? {
    override fun invoke(manager: VoiceControlManager): Any? =
        CollectFlow(manager.observeState(), CrusherBassFilterLambda(viewModel, manager, null), 4)
}
