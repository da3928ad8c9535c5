package app.paywall

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block launched in the view model's scope when the personal-sound switch is flipped: it
 * switches the feature to [enabled].
 */
class ToggleEnabledJob(
    private val enabled: Boolean,
    private val viewModel: PeldeVexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.setEnabled(enabled) }.startCoroutineUninterceptedOrReturn(completion)
}
