package app.callbacks

import app.voice.VoiceControlManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

object AppUtils {
    /**
     * The flow [block] builds from the voice control manager (a Flow, e.g. FeatureViewModel's
     * CallbackDispatcher kind 29). The manager's config throws until voice control is initialized, so
     * the block runs each time it becomes initialized, and nothing is emitted while it is not.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun createFlow(block: (VoiceControlManager) -> Any?): Flow<*> =
        VoiceControlManager.initialized.flatMapLatest { ready ->
            if (ready) block(VoiceControlManager) as Flow<*> else emptyFlow<Any?>()
        }
}
