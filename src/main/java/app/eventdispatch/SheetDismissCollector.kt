package app.eventdispatch

import app.assistant2.AssistantFragment
import app.auth.AuthCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * The assistant sheet role (kind 12) of the [EventCollector] grab-bag: the sheet's events are
 * collected into it, and [AuthCommand.Dismiss] closes the sheet; other events are ignored.
 */
class SheetDismissCollector(val receiver: AssistantFragment, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AuthCommand.Dismiss) {
            receiver.dismiss()
        }
    }
}
