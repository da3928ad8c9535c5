package app.audio3

import app.voice.VoiceControlManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * The voice control configuration flow that VoiceControlSetup builds from the voice control
 * manager once it is initialized (app.callbacks.AppUtils.createFlow): the command pairs of the
 * latest device's language configuration ([VoiceControlManager.observeState], the one flow its
 * sibling CallbackDispatcher kind 29 builds the same way), read on [dispatcher].
 */
class AudioCountryConfig(
    private val manager: VoiceControlManager,
    private val dispatcher: CoroutineDispatcher,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        manager.observeState().flowOn(dispatcher).collect(collector)
    }
}
