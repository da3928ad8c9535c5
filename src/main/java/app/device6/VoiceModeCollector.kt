/*
 * A producer block that streams each current-voice-mode event from the controller into a channel
 * for as long as it is collected. It registers an RCSP callback, and awaitClose keeps the producer
 * suspended until the channel closes, then unregisters the callback.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.VoiceMode
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class VoiceModeCollector(owner: HearingModePlugin) : suspend (ProducerScope<VoiceMode>) -> Unit {
    private val owner: HearingModePlugin

    override suspend fun invoke(scope: ProducerScope<VoiceMode>) {
        // The role of TaskListener kind 2: each current-voice-mode event goes to the channel.
        val callback = object : BTRcspEventCallback() {
            override fun onCurrentVoiceMode(device: BluetoothDevice, voiceMode: VoiceMode) {
                // trySend does not suspend; if the channel is closed or cannot take the value, the
                // event is dropped.
                scope.trySend(voiceMode)
            }
        }
        owner.rcspController.addBTRcspEventCallback(callback)
        scope.awaitClose {
            owner.rcspController.removeBTRcspEventCallback(callback)
        }
    }

    init {
        this.owner = owner
    }
}
