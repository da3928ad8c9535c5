/*
 * A single BTRcspEventCallback whose kind selects the one event it handles and how target and
 * payload are cast. Kind 0 is a bass reply for JieLiBassPlugin, 1 an EQ reply for EqualizerPlugin
 * and 2 a voice mode sent to a HearingChange producer. Kind 3 sends device commands to a ByteArray
 * producer and 4 handles a disconnect for a ConnectionManager. All other events go to the base
 * class. Kinds 0, 1 and 4 resume a continuation once and then unregister themselves. Kinds 2 and 3
 * keep forwarding until they are removed elsewhere.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import app.telvavio.RcspCommandManager
import bluetooth2.ConnectionManager
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.base.VoiceMode
import com.jieli.bluetooth.bean.device.eq.EqInfo
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback
import app.device6.HearingModePlugin.Companion.toHearingMode
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope

internal class RcspEventRouter(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : BTRcspEventCallback() {

    override fun onEqPresetChange(device: BluetoothDevice, preset: EqPresetInfo) {
        when (kind) {
            // Kind 1 only logs: it stays registered until onEqChange resumes its continuation.
            1 -> {
                SdkLog.w("onEqPresetChange $preset")
            }
            else -> super.onEqPresetChange(device, preset)
        }
    }

    override fun onConnection(device: BluetoothDevice, status: Int) {
        when (kind) {
            4 -> {
                SdkLog.d("JL doDisconnect status = $status")
                // Only status 0 completes the disconnect. Other statuses are logged, and the
                // callback stays registered.
                if (status == 0) {
                    val disconnectContinuation = target as CancellableContinuation<Unit>
                    // The isActive check stops a later status-0 event from resuming a continuation
                    // that is already completed or cancelled.
                    if (disconnectContinuation.isActive) {
                        disconnectContinuation.resumeWith(Result.success(Unit))
                        (payload as ConnectionManager).controller.removeBTRcspEventCallback(this)
                    }
                }
            }
            else -> super.onConnection(device, status)
        }
    }

    override fun onEqChange(device: BluetoothDevice, eqInfo: EqInfo) {
        when (kind) {
            // Resumes with the EQ mode, then unregisters through the EqualizerPlugin's controller.
            1 -> {
                SdkLog.w("onEqChange $eqInfo")
                (payload as SafeContinuation<Int>).continueWithSuccess(eqInfo.mode)
                (target as EqualizerPlugin).rcspController.removeBTRcspEventCallback(this)
            }
            else -> super.onEqChange(device, eqInfo)
        }
    }

    override fun onHighAndBassChange(device: BluetoothDevice, feature: Int, bass: Int) {
        when (kind) {
            0 -> {
                val plugin = target as JieLiBassPlugin
                // Caching the reported bass keeps JieLiBassPlugin.level current for a later
                // setState(on).
                plugin.level = bass
                (payload as SafeContinuation<Int>).continueWithSuccess(bass)
                plugin.rcspController.removeBTRcspEventCallback(this)
            }
            else -> super.onHighAndBassChange(device, feature, bass)
        }
    }

    override fun onCurrentVoiceMode(device: BluetoothDevice, mode: VoiceMode) {
        when (kind) {
            2 -> {
                val listener = target as ProducerScope<HearingChange>
                val hearingMode = mode.toHearingMode()
                // valueOf throws IllegalArgumentException if the hearing mode's name has no
                // matching HearingChange constant.
                val hearingChange = HearingChange.valueOf(hearingMode.name)
                if (hearingChange != HearingChange.OFF) {
                    // Gain is the left level as a fraction of its maximum: 3 of 10 gives 0.3. A
                    // leftMax of 0 gives Infinity or NaN.
                    hearingChange.gain = mode.leftCurVal.toFloat() / mode.leftMax
                }
                // trySend does not suspend. When the channel is full or closed, the change is
                // dropped.
                listener.trySend(hearingChange)
            }
            else -> super.onCurrentVoiceMode(device, mode)
        }
    }

    override fun onDeviceCommand(device: BluetoothDevice?, command: CommandBase?) {
        when (kind) {
            3 -> {
                command?.let { cmd ->
                    val sn = cmd.opCodeSn
                    val curTime = System.currentTimeMillis()
                    val dispatcher = target as RcspCommandManager
                    // Drop a command whose sequence number was already seen within the last 10 seconds
                    synchronized(dispatcher.callbacks) {
                        val cb = dispatcher.callbacks[sn]
                        // Example: sn 7 seen at 1000 ms and again at 5000 ms is dropped (4000 <
                        // 10000) without refreshing its time. A third arrival at 12000 ms passes
                        // (11000) and restamps it. The return leaves onDeviceCommand entirely.
                        if (cb != null && curTime - cb < 10000) {
                            return
                        }
                        dispatcher.callbacks[sn] = curTime
                    }
                    // A command without param or paramData still records its sequence number but
                    // emits nothing.
                    cmd.param?.let { param ->
                        param.paramData?.let { data ->
                            (payload as ProducerScope<ByteArray>).let { listener ->
                                listener.channel.trySend(data)
                            }
                        }
                    }
                }
            }
            else -> super.onDeviceCommand(device, command)
        }
    }
}
