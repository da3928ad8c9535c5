/*
 * Builds the pointer-input modifier for a draggable element during composition. It reads
 * long-lived values from composer slots and creates them only while a slot is still empty: a
 * coroutine scope, an offset state that starts as null and a dragging flag that starts as false.
 * The effect handler and the PointerInputCoroutine are cached the same way, but they are rebuilt
 * whenever one of their keys changes. The cached coroutine is then wrapped in a
 * PointerInputHandler and appended to the incoming modifier.
 */
package app.gesture

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.compose.ComposeFlags
import app.compose.ComposeRecorder
import app.compose.ComposeSlots
import androidx.compose.runtime.MutableState
import app.compose.ScopeHolder
import app.function.BiFunction
import app.function.Supplier
import app.function.TriFunction
import app.pointer.PointerInputHandler
import app.stream.DataSource
import androidx.compose.ui.Modifier

class SuspendPointerInputModifier(
    @JvmField val dragState: DragState,
    @JvmField val interactionSource: DataSource,
    @JvmField val pointerHandler: Supplier,
    @JvmField val enabled: Boolean,
    @JvmField val dependencies: DeviceInfoContinuation,
    @JvmField val block: Function1<*, *>,
    @JvmField val dragBlock: BiFunction
) : kotlin.jvm.internal.l(3), TriFunction {

    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        val thisModifier = modifier as Modifier
        val recorder = composer as ComposeRecorder
        // Every beginGroup in this method is closed by a matching endGroup(false); the group
        // opened here is the last one closed, just before the result is returned.
        recorder.beginGroup(1321786060)
        // Coroutine scope remembered for the lifetime of this composition
        var scopeSlot = recorder.readSlot()
        val empty = ComposeSlots.EMPTY
        // ComposeSlots.EMPTY marks a slot that was never written, so the scope is created on the
        // first composition and reused on later ones.
        if (scopeSlot === empty) {
            val scope = ComposeFlags.newCoroutineScope(recorder)
            val holder = ScopeHolder(scope)
            recorder.writeSlot(holder)
            scopeSlot = holder
        }
        val coroutineScope = (scopeSlot as ScopeHolder).scope
        recorder.beginGroup(-98757340)
        var offsetSlot = recorder.readSlot()
        if (offsetSlot === empty) {
            offsetSlot = ComposeFlags.stateOf(null)
            recorder.writeSlot(offsetSlot)
        }
        val offsetState = offsetSlot as MutableState
        recorder.endGroup(false)
        recorder.beginGroup(-98754771)
        var draggingSlot = recorder.readSlot()
        if (draggingSlot === empty) {
            draggingSlot = ComposeFlags.stateOf(false)
            recorder.writeSlot(draggingSlot)
        }
        val isDragging = draggingSlot as MutableState
        recorder.endGroup(false)
        recorder.beginGroup(-98752375)
        val scopeChanged = recorder.instanceChanged(coroutineScope)
        // Kotlin's or does not short-circuit, so every change check runs on each composition even
        // after an earlier one is true.
        val sourceChanged = scopeChanged or recorder.valueChanged(interactionSource)
        val effectInvalid = sourceChanged or recorder.valueChanged(pointerHandler)
        var effectSlot = recorder.readSlot()
        // The handler is rebuilt when the scope, interaction source or pointer handler differs
        // from the last composition. For example, a new pointerHandler yields a new DragHandler,
        // while the two remembered states are kept.
        if (effectInvalid || effectSlot === empty) {
            val handler = DragHandler(pointerHandler, isDragging, offsetState, coroutineScope, interactionSource, 0)
            recorder.writeSlot(handler)
            effectSlot = handler
        }
        val effect = effectSlot as Function1<*, *>
        recorder.endGroup(false)
        ComposeFlags.registerEffect(dragState, effect, recorder)
        recorder.beginGroup(-98737076)
        val keysChanged = recorder.flagChanged(enabled) or recorder.instanceChanged(dependencies) or
            recorder.instanceChanged(coroutineScope) or recorder.valueChanged(interactionSource)
        val blocksChanged = keysChanged or recorder.valueChanged(block) or recorder.valueChanged(pointerHandler)
        // dragBlock fills the coroutine's block parameter and block fills its onEvent parameter. A
        // change in any of the seven keys, enabled included, produces a new coroutine.
        val coroutineInvalid = blocksChanged or recorder.valueChanged(dragBlock)
        var coroutineSlot = recorder.readSlot()
        if (coroutineInvalid || coroutineSlot === empty) {
            val coroutine = PointerInputCoroutine(
                enabled, dependencies, dragBlock, block, isDragging, coroutineScope,
                interactionSource, offsetState, pointerHandler, null
            )
            recorder.writeSlot(coroutine)
            coroutineSlot = coroutine
        }
        val pointerBlock = coroutineSlot as BiFunction
        recorder.endGroup(false)
        val inputHandler = PointerInputHandler(pointerBlock)
        // The element receives dragState, enabled and the wrapped coroutine, and it is combined
        // onto the modifier this lambda was invoked with.
        val result = thisModifier.combine(SuspendPointerInputElement(dragState, enabled, null, inputHandler, 4))
        recorder.endGroup(false)
        return result
    }
}
