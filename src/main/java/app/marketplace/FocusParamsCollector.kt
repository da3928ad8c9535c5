/*
 * Collects an Int paired with an optional Int and asks the store fragment's view model to scroll
 * to that focusable, with no focus target.
 */
package app.marketplace

import com.rentenia.sdk.store.ui.store.StoreFragment
import kotlinx.coroutines.launch
import ui2.FocusTarget

class FocusParamsCollector(
    private val fragment: StoreFragment,
) : suspend (Pair<Int, Int?>) -> Unit {
    override suspend fun invoke(value: Pair<Int, Int?>) {
        val viewModel = fragment.viewModel
        val target = FocusTarget.None
        // The scroll runs in a coroutine launched through the view model, so invoke returns
        // without waiting for it.
        viewModel.launch {
            viewModel.scrollToFocusable(value, target)
        }
    }
}
