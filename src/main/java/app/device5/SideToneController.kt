/*
 * Implements SideTone over the SDK's side-tone API. Each method suspends on the matching Rx call
 * with await, so SDK errors are thrown to the caller.
 */
package app.device5

import app.sidetone.SideTone
import app.ui.util.toState
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import kotlinx.coroutines.rx3.await

class SideToneController(private val api: Api) : SideTone {

    override suspend fun isEnabled(): Boolean {
        // Each SDK state reading is converted to the app's own on/off value before it is returned.
        return api.sideTone.getState().map { it == State.ON }.await()
    }

    override suspend fun setState(enable: Boolean) {
        // Suspends until the SDK completes the change.
        api.sideTone.setState(enable.toState()).await()
    }

    override suspend fun getGain(): Float {
        return api.sideTone.getGain().await().value.toFloat()
    }

    override suspend fun setGain(value: Float) {
        api.sideTone.setGain(Gain(value.toDouble())).await()
    }
}
