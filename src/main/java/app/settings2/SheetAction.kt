/*
 * Callback whose behavior is picked by kind: 0 dismisses the sheet, and 1 sends a string resource
 * through viewModel.sendMessage in a coroutine launched on the view model. Any other value opens
 * the store destination and then dismisses.
 */
package app.settings2

import app.di12.AppContainer
import kotlinx.coroutines.launch
import store.StoreDestination

class SheetAction(
    private val fragment: HeadsetSettingsFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.dismiss()

            1 -> {
                val viewModel = fragment.viewModel
                val text = fragment.requireContext().getString(2132017313)
                viewModel.launch { viewModel.sendMessage(text) }
            }

            else -> {
                fragment.viewModel
                AppContainer.plugins.open(StoreDestination)
                fragment.dismiss()
            }
        }
    }
}
