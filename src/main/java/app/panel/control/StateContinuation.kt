package app.panel.control

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that PanelViewModel launches once its state and [PanelViewModel.photos] exist: each
 * list of (item, command) pairs that photos shares goes through FilterPhotoContinuation, which keeps
 * the take-photo commands and writes them into the panel state.
 */
class StateContinuation(
    private val viewModel: PanelViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.photos.collect { items ->
            FilterPhotoContinuation(viewModel, null).invoke(items, null)
        }
    }
}
