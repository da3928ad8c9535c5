/*
 * Ignores its argument and returns a flow of shortcut action ids: mode 0 feeds the voice playback
 * flow and any other mode feeds the touch-control data store, each through a
 * ShortcutTriggerCollector of the matching mode.
 */
package app.flow8

import app.shortcut2.ShortcutManager
import app.voice.VoiceControlRegistry
import kotlinx.coroutines.flow.flow

class WaitForInitializationMapper(
    val owner: ShortcutFlowProvider,
    val name: String,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // getPlaybackFlow runs now, but the returned flow is cold, so the source is
                // collected only when, and each time, the result is collected.
                return VoiceControlRegistry.manager.getPlaybackFlow().let { source ->
                    flow<Any?> { source.collect(ShortcutTriggerCollector(this, owner, name, 0)) }
                }
            }

            else -> {
                // Like mode 0, the store's observe call happens at invoke time, while collection
                // waits for a collector.
                return ShortcutManager.lock.component().touchControls.touchControlsRepository.dataSource.store()
                    .observe()
                    .let { source -> flow<Any?> { source.collect(ShortcutTriggerCollector(this, owner, name, 1)) } }
            }
        }
    }
}
