package app.flow8

import app.shortcut2.ShortcutManager
import app.voice.VoiceControlRegistry

class WaitForInitializationMapper(
    val owner: ShortcutFlowProvider,
    val name: String,
    private val mode: Int,
) : (Any?) -> Any? {
    /**
     * The argument is ignored: mode 0 starts from the voice playback flow, any other mode from the
     * observed touch-control store.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                return VoiceControlRegistry.manager.playbackFlow.let { flow ->
                    Pw.g0_2(flow, owner, name, 4)
                }
            }

            else -> {
                return ShortcutManager.lock.component().touchControls.touchControlsRepository.dataSource.store()
                    .observe()
                    .let { flow -> Pw.g0_2(flow, owner, name, 5) }
            }
        }
    }
}
