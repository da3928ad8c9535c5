/*
 * Turns trigger events into shortcut action ids: mode 0 matches a labeled voice phrase against
 * hot-word shortcuts, and any other mode matches a control action pair against touch-control
 * shortcuts. For each event it reloads the shortcuts on the repository's dispatcher, picks the
 * first match, registers an observer describing it, then emits a ShortcutActionId downstream. An
 * event with no match emits nothing.
 */
package app.flow8

import app.command.model.LabeledItem
import app.di12.AppContainer
import app.display.DisplayViewState
import app.display.HotWordsShortcut
import app.display.ShortcutActionId
import app.display.TouchControlShortcut
import app.shortcuts.ShortcutAnalyticsNames as m_2
import control.ControlAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import shortcuts.VoiceEntryPoint
import shortcutsdata.LoadShortcuts

class ShortcutTriggerCollector(
    private val downstream: FlowCollector<Any?>,
    val owner: ShortcutFlowProvider,
    name: String,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val labeledShortcut = value as LabeledItem
                // The list is loaded afresh for every event, so later changes are seen; when
                // several shortcuts share a phrase, find keeps only the first.
                val targetShortcut = (withContext(
                    owner.repository.coroutineDispatchers.dispatcher,
                    LoadShortcuts(owner.repository, null),
                ) as List<DisplayViewState>)
                    .filterIsInstance<HotWordsShortcut>()
                    .find { it.actionSource.phrase == labeledShortcut.label }
                    ?.also(::registerObserver)
                    ?.let { ShortcutActionId(it.provideContent().id, it.provideLayout().shortcutActionId) }

                if (targetShortcut != null) {
                    downstream.emit(targetShortcut)
                }
            }

            else -> {
                // The first element is compared with each touch control's action id, and the
                // second must be one of the two allowed actions.
                val (actionId, cid) = value as Pair<*, *>
                // Only shortcut-trigger and media-none actions can map to a shortcut.
                val targetShortcut = value.takeIf {
                    cid == ControlAction.SHORTCUT_TRIGGER || cid == ControlAction.MEDIA_NONE
                }?.let {
                    (withContext(
                        owner.repository.coroutineDispatchers.dispatcher,
                        LoadShortcuts(owner.repository, null),
                    ) as List<DisplayViewState>)
                        .filterIsInstance<TouchControlShortcut>()
                        .find { it.action.id == actionId }
                        ?.also(::registerObserver)
                        ?.let { ShortcutActionId(it.provideContent().id, it.provideLayout().shortcutActionId) }
                }
                
                if (targetShortcut != null) {
                    downstream.emit(targetShortcut)
                }
            }
        }
    }

    /**
     * Builds the m_2.F event from the owner's context, an entry point chosen by mode (HOT_WORD for
     * 0, ACTION_BUTTON otherwise), and the shortcut's title, category id and sub-category id; it
     * runs before the match is emitted.
     */
    private fun registerObserver(shortcutId: DisplayViewState) = AppContainer.client
        .registerObserver(
            m_2.F(
                owner.context,
                when (mode) {
                    0 -> VoiceEntryPoint.HOT_WORD
                    else -> VoiceEntryPoint.ACTION_BUTTON
                },
                shortcutId.provideContent().title,
                shortcutId.provideLayout().categoryId,
                shortcutId.provideLayout().subCategory.id,
            )
        )
}
