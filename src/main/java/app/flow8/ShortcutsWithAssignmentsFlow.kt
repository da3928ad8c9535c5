package app.flow8

import app.display.DisplayViewBase
import app.display.DisplayViewShortcut
import app.display.TouchControlShortcut
import app.shortcut2.ActionButtonShortcuts
import app.shortcut2.DisplayViewShortcuts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import shortcuts.ExperienceHolder

/**
 * The end of ShortcutsUseCase.getShortcutsFlow ([kind] 1, the one its call site creates): each list
 * of shortcut categories from [shortcuts] gets the stored [assignments] of the bound headset (their latest) added
 * to its categories (touch controls to the action-button categories of their actions, display
 * views to the display-view category), and is then published to the shortcuts screen
 * (ShortcutViewModel reads its categories from the shortcuts module's event manager) and emitted.
 */
class ShortcutsWithAssignmentsFlow(
    private val shortcuts: Flow<*>,
    private val assignments: Flow<List<*>>,
    private val kind: Int,
) : Flow<List<DisplayViewBase>> {
    override suspend fun collect(collector: FlowCollector<List<DisplayViewBase>>) {
        shortcuts.combine(assignments) { value, assignments ->
            (value as List<*>).map { withAssignments(it as DisplayViewBase, assignments) }
        }.collect { categories ->
            ExperienceHolder.repository.shortcutsModule().shortcutEventsUseCase.value.eventManager.dispatch(categories)
            collector.emit(categories)
        }
    }

    private fun withAssignments(category: DisplayViewBase, assignments: List<*>): DisplayViewBase = when (category) {
        is ActionButtonShortcuts -> category.copy(
            assigned = category.assigned + assignments.filterIsInstance<TouchControlShortcut>()
                .filter { category.subCategory in it.action.categories }
        )
        is DisplayViewShortcuts -> category.copy(
            assigned = category.assigned + assignments.filterIsInstance<DisplayViewShortcut>()
        )
        else -> category
    }
}
