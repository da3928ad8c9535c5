package app.galvozo

import util.toState
import com.galvozo.devicemanager.cmd.request.BassEngineRequest
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.logger.SdkLog
import connection.BluetoothClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class BassPluginImpl(
    internal val client: BluetoothClient,
): CorePluginBass {
    /**
     * The range is fetched on the first setLevel and cached. setLevel suspends until it arrives;
     * a failed fetch is retried on the next call.
     */
    private var levelRange = newLevelRangeRequest()

    private fun newLevelRangeRequest() =
        GlobalScope.async(start = CoroutineStart.LAZY) { BassRangeCoroutine(this@BassPluginImpl).invoke() }

    /**
     * One request asks for both bass status and bass value.
     */
    internal suspend fun requestBassInfo() {
        client.sendAndAwait(
            DeviceInfoRequest(32)
                .requireBassStatus()
                .requireBassValue()
        )
    }

    /**
     * Returns the current level of bass in device.
     */
    override suspend fun getLevel(): Int {
        return client.findFlow<Int>(31).first()
    }

    /**
     * Returns the current state of bass in device.
     */
    override suspend fun getState(): State {
        return client.findFlow<Boolean>(30).first().toState()
    }

    /**
     * Observe the changes of the level and the state of bass capability in device. The current
     * values are requested from the device when collection starts.
     */
    override fun observe(): Flow<BassState> {
        // combine emits only after both status and value have emitted at least once.
        return combine(
            client.bassEngineStatusFlow,
            client.bassEngineValueFlow,
        ) { status, value -> BassState((status as Boolean).toState(), value as Int, null) }
            .onStart {
                BassInfoCoroutine(this@BassPluginImpl).invoke()
            }
    }

    /**
     * Changes the level of bass in device. The input level is scaled from 0..10 onto the
     * device's bass range.
     */
    override suspend fun setLevel(level: Int) {
        val levelRange = try {
            this.levelRange.await()
        } catch (e: Exception) {
            this.levelRange = newLevelRangeRequest()
            throw e
        }
        // Input 0..10 maps linearly onto minValue..maxValue with truncation. For example, level 5
        // with range 2..9 gives 0.5*7=3.5, then 3, then 5. Levels outside 0..10 are not clamped.
        val normalizedInput = level
            .toFloat()
            .div(10)
            .times(levelRange.maxValue - levelRange.minValue)
            .toInt()
            .plus(levelRange.minValue)
        SdkLog.d("Normalized input level $level to level: $normalizedInput inside max: ${levelRange.maxValue} and min: ${levelRange.minValue}")
        client.sendAndAwait(
            BassEngineRequest.valueRequest(
                normalizedInput.toByte()
            )
        )
    }

    override suspend fun setState(state: State) {
        client.sendAndAwait(
            BassEngineRequest.enableRequest(state == State.ON)
        )
    }
}
