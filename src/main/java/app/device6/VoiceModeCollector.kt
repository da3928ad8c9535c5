package app.device6

import com.jieli.bluetooth.bean.base.VoiceMode
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class VoiceModeCollector(owner: HearingModePlugin) : suspend (ProducerScope<VoiceMode>) -> Unit {
    private val owner: HearingModePlugin

    override suspend fun invoke(scope: ProducerScope<VoiceMode>) {
        val callback = TaskListener(2, scope, owner)
        owner.rcspController.addBTRcspEventCallback(callback)
        scope.awaitClose {
            owner.rcspController.removeBTRcspEventCallback(callback)
        }
    }

    init {
        this.owner = owner
    }
}
