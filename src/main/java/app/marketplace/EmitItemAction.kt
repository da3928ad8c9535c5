/*
 * Emits a BundleSelectedEvent carrying the given bundle on the view model's event channel.
 */
package app.marketplace

import app.store.StorePlatform
import ui2.BundleUi

class EmitItemAction(
    private val viewModel: MarketViewModel,
    private val bundle: BundleUi,
) {
    suspend operator fun invoke() {
        // The when is used as an expression, so every StorePlatform value needs a branch here.
        val event = when (viewModel.storeProvider.platform) {
            StorePlatform.DEFAULT -> BundleSelectedEvent(bundle)
        }
        viewModel.eventChannel.emit(event)
    }
}
