/*
 * Finishes a purchase: refreshes commands for the owner's source when one is set, flags the
 * purchase session and emits PurchaseCompleted.
 */
package app.paywall.detail

import app.paywall.detail.PaywallDetailEvent as PaywallDetailEvents
import app.store.preload.PurchaseSessionHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RefreshJob(
    private val owner: PaywallDetailViewModel,
) {
    suspend fun run() {
        owner.setState(owner.state.value.copy(isLoading = true))

        owner.source?.let { source ->
            coroutineScope {
                launch { owner.refreshCommands(source) }
            }
        }
        PurchaseSessionHolder.instance.isPurchaseInProgress = true
        owner.events.tryEmit(PaywallDetailEvents.PurchaseCompleted)
        owner.setState(owner.state.value.copy(isLoading = false))
    }
}
