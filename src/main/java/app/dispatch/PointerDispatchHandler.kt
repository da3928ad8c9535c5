/*
 * Dispatches a Compose pointer-input block to one of several gesture routines, chosen by kind and
 * run against target, which each branch casts to the type it needs. A target of the wrong type for
 * its kind therefore fails with ClassCastException only when pointer input starts, not at
 * construction. Kinds 0 to 6 each have their own branch, and every other value, negative ones
 * included, goes to the RemoteState branch.
 */
package app.dispatch

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chunk.ChunkCollector
import app.contextmenu.ContextMenuGesture
import app.input.LongLookup
import app.loader.ConfigLoaderSource
import app.loader.loadConfig
import app.menu.ContextMenuHost
import app.misc.ConditionalAction
import app.misc.ConfigHandler
import app.misc.ConfigSource
import app.misc.ConfigWatcher
import app.misc.combine2
import app.node.NodeLookup
import app.press.AudioStateGesture
import app.press.AudioStateSource
import app.remote.RemoteState
import app.remote.trackCallerContaminationAcrossSuspension
import app.shortcuts.ShortcutDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

// Pointer input handler; [kind] selects which gesture handling runs for [target].
class PointerDispatchHandler(
    val target: Any,
    val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as RentaNexViewModel
                // awaitEachGesture reruns syncShortcuts for every new gesture, so the view model
                // picks up a fresh pointer on each first down.
                awaitEachGesture { syncShortcuts(viewModel) }
            }
            1 -> {
                val p = target as ShortcutHost
                val enabled = p.enabled
                // enabled and the optional callbacks are read once per run of this block. When the
                // host is disabled or lacks a handler, null is passed so detectTapGestures skips
                // that detection, and with no double-tap handler a tap is reported without waiting
                // for a second one. onPress and onTap are passed even when the host is disabled.
                val longClick = if (enabled && p.onLongClick != null) ShortcutTap(p, 0) else null
                val doubleClick = if (enabled && p.onDoubleClick != null) ShortcutTap(p, 1) else null
                detectTapGestures(
                    onDoubleTap = doubleClick,
                    onLongPress = longClick,
                    onPress = ShortcutPress(p, null),
                    onTap = ShortcutTap(p, 2),
                )
            }
            2 -> {
                // The same store goes to the handler, the dispatcher and the watcher, so all three
                // share it. millis is a mutable long handed to the watcher by reference and seeded
                // from positionAt(0L) on the target's coordinates.
                val store = LongLookup()
                val millis = Ref.LongRef()
                millis.element = NodeLookup.coordinatesOf(target as ConfigSource).positionAt(0L)
                val svelte = target as ConfigSource
                coroutineScope(
                    combine2(
                        this,
                        svelte,
                        ConfigHandler(0, svelte, store),
                        ShortcutDispatcher(store, this, svelte, 2),
                        ConditionalAction(svelte, 0),
                        ConditionalAction(svelte, 1),
                        ConfigWatcher(svelte, millis, store, 0),
                        null,
                    ),
                )
            }
            3 -> {
                val svelte = target as ConfigLoaderSource
                coroutineScope(loadConfig(this, svelte, null))
            }
            // The shower gets a reflective reference to tryShowContextMenu on the host. In its JVM
            // signature, J marks one long parameter and V a void return.
            4 -> awaitEachGesture(
                ContextMenuGesture(
                    ContextMenuShower(
                        1,
                        target as ContextMenuHost,
                        ContextMenuHost::class.java,
                        "tryShowContextMenu",
                        "tryShowContextMenu-k-4lQ0M(J)V",
                        0,
                        20,
                    ),
                    null,
                ),
            )
            5 -> awaitEachGesture(AudioStateGesture(target as AudioStateSource, null))
            6 -> {
                val chunkCollector = ChunkCollector(
                    target as (Any?) -> Any?,
                    null,
                )
                // This branch enters awaitPointerEventScope once rather than once per gesture, so
                // the collector decides how long events are read.
                awaitPointerEventScope(chunkCollector)
            }
            else -> coroutineScope(trackCallerContaminationAcrossSuspension(this, target as RemoteState, null))
        }
    }

}
