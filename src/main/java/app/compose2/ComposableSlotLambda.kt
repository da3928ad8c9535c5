/*
 * Draws one item of a lazy grid or lazy list, chosen by variant: 0 renders a shortcut slot cell
 * for a touch gesture, and any other value renders a favorite stream row followed by an 8-unit
 * spacer. The same constructor fields are cast to different types for each variant, so callers
 * must pass values that match the variant they pick. Each call reads its item from items at the
 * index Compose passes in. It then remembers its click handlers in the composer, so they are
 * rebuilt only when their inputs change.
 */
package app.compose2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.audio.shortcuts.BravonixViewState
import app.audio.shortcuts.FavoriteStreamUiModel
import app.categories.ShortcutEditor
import app.modifiers.SlotModifiers
import app.shortcut.ExtendedShortcutActionModel
import app.slotactions.ShortcutSlotLambda
import app.slots.ShortcutSlotViews
import app.spacing.Spacers
import app.streams.StreamItemLambda
import app.streams.StreamItemViews
import app.streams.StreamNoOpLambda
import control.ButtonType
import control.TouchGesture

class ComposableSlotLambda(
    val items: ArrayList<*>,
    val lookup: Any?,
    val target: Any?,
    val action: Function<*>,
    val extra: Any?,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Compose change flags for the scope and index arguments
                var dirty: Int
                // When bits 6 of changed are zero, the caller gave no state for the scope, so the
                // composer is asked and 4 (changed) or 2 (same) is merged in; bits 0x30 do the
                // same for the index with 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // The body is skipped only when the masked bits equal 146, meaning scope same (2),
                // index same (16) and bit 128 carried in from changed; for example, changed 0 with
                // both unchanged gives dirty 18, which is not 146, so the body runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val gesture = items[index] as TouchGesture
                    composer.startReplaceGroup(860909552)
                    val slot = target as ButtonType
                    val slotId = slot.id
                    // First model bound to this slot and gesture
                    var found: Any? = null
                    // The scan stops at the first model whose binding matches both the slot's
                    // button id and the gesture id, so later duplicates are ignored; with no
                    // match, found stays null and the slot is drawn without a model.
                    for (candidate in lookup as List<*>) {
                        val model = candidate as ExtendedShortcutActionModel
                        if (model.wrapper.binding.buttonId == slotId && model.wrapper.binding.gestureId == gesture.id) {
                            found = model
                            break
                        }
                    }
                    val match = found as ExtendedShortcutActionModel?
                    val modifier = SlotModifiers.tagged(Modifier, "shortcut_slot_" + slotId)
                    val onClick = action as Function3<*, *, *, *>
                    val editor = extra as ShortcutEditor
                    // Uses or rather than ||, so every change check runs on each pass instead of
                    // stopping at the first true one.
                    val invalid = composer.changed(onClick) or composer.changedInstance(slot) or
                        composer.changedInstance(gesture) or composer.changedInstance(editor) or
                        composer.changedInstance(match)
                    var remembered = composer.rememberedValue()
                    // The handler is rebuilt when any captured input changed or the slot is still
                    // empty; otherwise the instance from the previous pass is reused.
                    if (invalid || remembered === Composer.Empty) {
                        val handler = ShortcutSlotLambda(onClick, slot, gesture, editor, match, 1)
                        composer.updateRememberedValue(handler)
                        remembered = handler
                    }
                    ShortcutSlotViews.shortcutSlot(modifier, gesture, slot, match, remembered as Function2<*, *, *>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // In this variant, lookup is the view state, target and action are the primary
                    // and secondary click callbacks, and extra is a further callback passed
                    // straight to the row.
                    val entry = items[index] as FavoriteStreamUiModel
                    composer.startReplaceGroup(894485444)
                    val modifier = c_2.d(Modifier, 1.0f)
                    val name = entry.name
                    val viewState = lookup as BravonixViewState
                    val key = entry.key
                    val selected = viewState.isSelected(key, entry.id)
                    val connection = viewState.connectionFor(key)
                    val onClick = target as Function2<*, *, *>
                    val clickInvalid = composer.changed(onClick) or composer.changedInstance(entry)
                    var clickAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (clickInvalid || clickAction === empty) {
                        clickAction = StreamItemLambda(onClick, entry, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onItemClick = clickAction as Function0<*>
                    val onSecondary = action as Function2<*, *, *>
                    val secondaryInvalid = composer.changed(onSecondary) or composer.changedInstance(entry)
                    // Each rememberedValue call reads the next slot, so the primary action,
                    // secondary action and no-op must be remembered in this order on every pass.
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryInvalid || secondaryAction === empty) {
                        secondaryAction = StreamItemLambda(onSecondary, entry, 1)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    val onItemSecondary = secondaryAction as Function0<*>
                    var noOp = composer.rememberedValue()
                    // The no-op depends on no input, so it is stored once and never replaced.
                    if (noOp === empty) {
                        noOp = StreamNoOpLambda.instance
                        composer.updateRememberedValue(noOp)
                    }
                    val onNoOp = noOp as Function0<*>
                    StreamItemViews.streamItem(
                        modifier, name, true, entry.image, selected, entry.state, entry.details, entry.metadata,
                        connection, 0L, 0.0f, onItemClick, onItemSecondary, onNoOp, extra as Function0<*>, composer,
                        390, 3072
                    )
                    // The spacer sits inside the replace group, so a row and its gap are added or
                    // skipped together.
                    Spacers.itemSpacer(8, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
