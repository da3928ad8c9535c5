/*
 * Applies one-argument screen events to the fragment's view model: kind 0 launches applyPending
 * for an address, kind 1 sets the selected tab, and any other kind sets the selected broadcast in
 * uiState.
 */
package app.audio.shortcuts

import bravonix.model.BravonixBroadcast
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewStateUpdater(
    val owner: BroadcastFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?){
        when (kind) {
            0 -> {
                val addr = p1 as String
                val vm = owner.viewModel

                vm.launch {  vm.applyPending(addr) }
            }
            1 -> {  // Select the tab
                val tab = p1 as BroadcastTab
                // update swaps in a copy, leaving the other uiState fields as they were.
                owner.viewModel.uiState.update { it.copy(selectedTab = tab) }
            }
            else -> {  // Select the broadcast
                val broadcast = p1 as BravonixBroadcast
                owner.viewModel.uiState.update { it.copy(selectedBroadcast = broadcast) }
            }
        }

    }
}
