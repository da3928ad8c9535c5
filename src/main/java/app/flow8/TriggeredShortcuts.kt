package app.flow8

import app.display.ShortcutActionId
import app.shortcut2.TouchControlsHolder
import app.voice.VoiceControlRegistry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge

/**
 * The shortcuts the headset triggers (job E4), each as the action id the shortcuts session runs
 * (ShortcutsHost.runShortcut): the hot words heard while voice control is set up
 * ([WaitForInitializationMapper] mode 0) and the gestures that carry a touch-control shortcut while
 * the touch-control experience is set up (mode 1). Each source is read only once its feature is
 * initialised, and dropped when the feature is released.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ShortcutFlowProvider.observeTriggeredShortcuts(): Flow<ShortcutActionId> = merge(
    VoiceControlRegistry.manager.getConnectionFlow().flatMapLatest { initialized ->
        if (initialized) triggers(HOT_WORDS, 0) else emptyFlow()
    },
    TouchControlsHolder.enabled.flatMapLatest { initialized ->
        if (initialized) triggers(TOUCH_CONTROLS, 1) else emptyFlow()
    },
).filterIsInstance<ShortcutActionId>()

@Suppress("UNCHECKED_CAST")
private fun ShortcutFlowProvider.triggers(name: String, mode: Int): Flow<Any?> =
    WaitForInitializationMapper(this, name, mode).invoke(null) as Flow<Any?>

private const val HOT_WORDS = "hot_words"
private const val TOUCH_CONTROLS = "touch_controls"
