/*
 * Composes one dashboard entry in its reorderable form; DashboardItemContent builds it with an
 * item whose icon and label are already resolved. It reuses or creates an interaction source and
 * builds a ReorderableModifier whose drag start and stop feedback act on the shared
 * DragStateHolder. It combines that modifier with the tagged layout modifier and renders
 * ExperienceSection. Item callbacks are kept in remember slots in a fixed order and rebuilt only
 * when their inputs change.
 */
package app.dashboard2

import androidx.compose.runtime.Composer
import app.appkit2.FeatureId
import app.appkit2.IconSource
import app.appkit2.Identifier
import app.experience.ui.ExperienceSection
import app.function.QuadFunction
import app.gesture.ReorderableItemScope
import app.gesture.ReorderableModifier
import app.gesture.ReorderableOptions
import app.panelcontrol.ExperienceButtonViewState
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.theme.AppTheme
import app.ui.compose3.ComposeHelpers
import dragstart.DragStartedFeedback
import dragstate.DragStateHolder
import dragstop.DragStoppedFeedback
import interaction.InteractionSources
import progress.ProgressCallback
import obletix.ObleTixDefaults
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Every field is fixed at construction, so different item data needs a new instance.
 */
class DashboardReorderableItem(
    val scope: J.j_2,
    val item: ExperienceButtonViewState,
    val dragState: DragStateHolder,
    val placeholder: Identifier,
    val image: IconSource?,
    val isEditMode: Boolean,
    val onDragStarted: Function1<Any?, Any?>,
    val onDragStopped: () -> Any?,
    val isDragEnabled: Boolean,
    val onLongPressed: () -> Any?,
    val onTap: Function1<Any?, Any?>,
    val progressState: ProgressCallback
) : QuadFunction<ReorderableItemScope, Boolean, Composer, Int, Unit> {

    /**
     * Only scopeItem is checked for changes; all other inputs come from the fields.
     */
    override fun apply(
        scopeItem: ReorderableItemScope,
        isDragging: Boolean,
        composer: Composer,
        arg3: Int
    ): Unit {
        var flags = arg3
        // Marks whether the item scope parameter changed since the last composition.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scopeItem)) 4 else 2
        }
        // 0x83 keeps the scope bits, bit 0x80 and bit 1: when scopeItem is reported unchanged and
        // bit 0x80 is set, the value is 130 and shouldExecute may skip the body.
        if (composer.shouldExecute((flags and 0x83) != 130, flags and 1)) {
            val rememberedSource = composer.rememberedValue()
            val empty = Composer.Empty
            // Reuses the source stored in this slot; only when the slot still holds Composer.Empty
            // is a new one created through InteractionSources.
            val dataSource = (if (rememberedSource === empty) InteractionSources.createRemembered(composer) else rememberedSource) as MutableInteractionSource
            val baseModifier = androidx.compose.foundation.layout.c_2.d(J.j_2.a(scope), 1.0f)
            val item = this.item
            val type = item.type
            // Same tag format as the static path, so an entry keeps one tag whether or not it can
            // be reordered.
            val taggedModifier = ComposeHelpers.withTag(baseModifier, "dashboard_${type.id}")

            val dragState = this.dragState
            // Both feedback handlers depend only on the dragState instance, and each compares it
            // separately so each remember slot tracks its own check.
            val startedChanged = composer.changedInstance(dragState)
            var startedFeedback = composer.rememberedValue()
            if (startedChanged || startedFeedback === empty) {
                startedFeedback = DragStartedFeedback(dragState, 22)
                composer.updateRememberedValue(startedFeedback)
            }
            val onDragStartedHandler = startedFeedback as Function1<Any?, Unit>
            val stoppedChanged = composer.changedInstance(dragState)
            var stoppedFeedback = composer.rememberedValue()
            if (stoppedChanged || stoppedFeedback === empty) {
                stoppedFeedback = DragStoppedFeedback(dragState, 15)
                composer.updateRememberedValue(stoppedFeedback)
            }
            val onDragStoppedHandler = stoppedFeedback as () -> Any?

            val reorderModifier = ReorderableModifier(
                scopeItem,
                true,
                dataSource,
                ReorderableOptions,
                onDragStartedHandler,
                onDragStoppedHandler
            )
            val finalModifier = r0.a_2.b(taggedModifier, reorderModifier)

            val colors = item.colors
            val gradientColors: List<ComposeColor>? = colors?.map { c ->
                ComposeColor(c.toArgb())
            }

            val bodyStyle = AppTheme.getTypography(composer).body
            // Throws ClassCastException if the state value is not a Number.
            val progressVal = (progressState.state.value as Number).toFloat()

            // The tap feature uses the start and end colors from ObleTixDefaults; other types map
            // the item colors again, so gradientColors and progressColors are then equal.
            val progressColors: List<ComposeColor>?
            if (type.id == FeatureId.SPOTIFY_TAP.id) {
                val tapColors = ObleTixDefaults.colors
                progressColors = listOf(
                    tapColors.featuresIconStart,
                    tapColors.featuresIconEnd
                )
            } else {
                progressColors = colors?.map { c ->
                    ComposeColor(c.toArgb())
                }
            }

            val onDragStarted = this.onDragStarted
            // Same remember pattern as the static path but with 0 as the last constructor
            // argument; these blocks read slots in sequence, so their order must stay fixed.
            val dragStartChanged = composer.changed(onDragStarted) or composer.changedInstance(item)
            var dragStartCallback = composer.rememberedValue()
            if (dragStartChanged || dragStartCallback === empty) {
                dragStartCallback = DragStartCallback(onDragStarted, item, 0)
                composer.updateRememberedValue(dragStartCallback)
            }
            val itemCallback = dragStartCallback as Function1<Any?, Unit>

            val isDragEnabled = this.isDragEnabled
            val onLongPressed = this.onLongPressed
            val longPressChanged = composer.changed(isDragEnabled) or composer.changed(onLongPressed)
            var longPressHandler = composer.rememberedValue()
            if (longPressChanged || longPressHandler === empty) {
                longPressHandler = LongPressCallback(isDragEnabled, onLongPressed, 0)
                composer.updateRememberedValue(longPressHandler)
            }
            val longPressSupplier = longPressHandler as () -> Any?

            val onTap = this.onTap
            val tapChanged = composer.changed(onTap) or composer.changedInstance(item)
            var tapHandler = composer.rememberedValue()
            if (tapChanged || tapHandler === empty) {
                tapHandler = TapCallback(onTap, item, 0)
                composer.updateRememberedValue(tapHandler)
            }
            val tapSupplier = tapHandler as () -> Any?

            ExperienceSection(
                finalModifier, item.type, placeholder, bodyStyle, image, gradientColors, progressColors,
                item.isCompleted, item.isEditable, isEditMode, progressVal, itemCallback,
                onDragStopped, longPressSupplier, tapSupplier, composer, 64, 0
            )
        } else {
            // Reached when scopeItem is unchanged and skipping is allowed; the entry keeps what it
            // produced before.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
