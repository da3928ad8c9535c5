package app.device6

import com.rentenia.sdk.android.api.model.device.CallState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands a call state to the collecting flow without suspending; a full or closed channel drops it.
 * For Java callbacks, which cannot call the channel's trySend themselves.
 */
fun ProducerScope<CallState>.sendCallState(state: CallState) {
    trySend(state)
}
