/*
 * Registers a CallStateCallback bound to the producer scope as an RCSP event callback, and keeps
 * it registered until the scope closes.
 */
package app.device6

import com.rentenia.sdk.android.api.model.device.CallState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CallStateCollector(private val telephony: TelephonyPlugin) {

    suspend operator fun invoke(scope: ProducerScope<CallState>) {
        var callbackChain = CallStateCallback(scope, 0)
        telephony.rcspController.addBTRcspEventCallback(callbackChain)

        // awaitClose suspends until the collector cancels or the channel closes, then unregisters
        // the same callback instance.
        scope.awaitClose {
            telephony.rcspController.removeBTRcspEventCallback(callbackChain)
        }
    }
}
