package app.crosssell6

import app.sheet.DismissEvent
import kotlin.coroutines.Continuation

/**
 * MuteFragment's step for each event of the fast-mute feature's event bus
 * (ScreenViewModel.stateFlow): a dismiss event closes the sheet with dismissAllowingStateLoss,
 * which does not throw when the state has already been saved (as DismissOnStateLambda does);
 * other events and null change nothing.
 */
class ScreenStateCollector(
    private val owner: MuteFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (event is DismissEvent) {
            owner.dismissAllowingStateLoss()
        }
    }
}
