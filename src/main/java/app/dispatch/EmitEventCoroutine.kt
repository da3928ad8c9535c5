package app.dispatch

import app.coroutines.CoroutineScope
import app.stream.DataHandler2
import app.stream.DataSource
import app.stream.StartSignal

class EmitEventCoroutine(
    val flow: DataSource,
    val state: StartSignal
) : suspend (CoroutineScope) -> Unit {

        /**
         * Emits only the handler for an existing start signal, not the start itself.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            flow.emit(DataHandler2(state))
        }

}
