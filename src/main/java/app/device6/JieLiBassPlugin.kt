/*
 * Reads and sets the headset bass level over RCSP and caches the last known value in level.
 * getLevel registers a one-shot RcspEventRouter of kind 0 and then requests the value. The
 * router's bass event resumes the call, updates level and unregisters the router. setLevel stores
 * the level only on a successful reply. setState restores the cached level or sends 0.
 */
package app.device6

import app.ui.util.toState
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.jieli.bluetooth.impl.rcsp.RCSPController
import kotlinx.coroutines.flow.Flow

internal class JieLiBassPlugin(
    val rcspController: RCSPController
) : CorePluginBass {
    /**
     * Starts at 12 and changes only through getLevel or a successful setLevel, so setState(on)
     * sends the last level seen.
     */
    var level = 12

    override suspend fun getLevel(): Int = suspendWithTimeout { continuation ->
        val callback = RcspEventRouter(0, this, continuation)
        // The listener is registered before the request, so it is already in place when the bass
        // reply event arrives.
        rcspController.addBTRcspEventCallback(callback)
        rcspController.getHighAndBassValue()
    }

    override suspend fun getState(): State {
        val levelNow = getLevel()
        // Any positive level counts as on, so a level of 0 reads as off.
        return (levelNow > 0).toState()
    }

    override fun observe(): Flow<BassState> {
        throw MsdkException("Observe is not supported")
    }

    override suspend fun setLevel(value: Int): Unit = suspendWithTimeout { continuation ->
        rcspController.setHighAndBassValue(true, value, 12, SetHighAndBassCallback(continuation, this, value))
    }

    override suspend fun setState(state: State) {
        setLevel(if (state.isOn) level else 0)
    }
}
