package app.flow8

import app.display.AvailableButton
import app.display.DisplayViewBase
import app.display.TouchControlShortcut
import app.shortcut.ActionButton
import app.shortcut.ShortcutCategory
import app.shortcut2.ActionButtonShortcuts
import app.shortcut2.DisplayViewShortcuts
import app.shortcut2.HotWordShortcuts

/**
 * The combine transform of ShortcutsUseCase.combineShortcutFlows ([kind] 1; [owner] and
 * [completion] are what its call site passes): from the headset's shortcuts (Pair(buttons, touch
 * controls), MappedFlow kind 10), the hot words and the device settings' shortcuts it makes the
 * categories of the shortcuts screen: one action-button category for each button sub-category that
 * some action can be put on (in the sub-categories' order), the display-view category, and the
 * hot-words category when the headset has hot words. Each category offers the experiences with
 * only their actions of that category (the device settings' shortcuts after the experiences').
 */
class ShortcutCategoriesCombiner(
    private val owner: ShortcutsUseCase,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?, Any?, Any?) -> List<DisplayViewBase> {

    override suspend fun invoke(saved: Any?, hotWords: Any?, settings: Any?): List<DisplayViewBase> {
        val (buttons, touchControls) = saved as Pair<*, *>
        @Suppress("UNCHECKED_CAST")
        val available = (buttons as List<AvailableButton>) + (settings as List<AvailableButton>)
        val subCategories = available
            .flatMap { (_, model) -> model.items.flatMap { it.actions } }
            .flatMap { it.categories }
            .filterIsInstance<ActionButton>()
            .distinct()
            .sortedBy { it.subCategory.ordinal }
        val categories = ArrayList<DisplayViewBase>()
        for (subCategory in subCategories) {
            val assigned = (touchControls as List<*>).filterIsInstance<TouchControlShortcut>()
                .filter { subCategory in it.action.categories }
            categories.add(ActionButtonShortcuts(assigned, available.offering(subCategory), subCategory))
        }
        categories.add(DisplayViewShortcuts(emptyList(), available.offering(ShortcutCategory.DisplayView)))
        if ((hotWords as List<*>).isNotEmpty()) {
            categories.add(HotWordShortcuts(available.offering(ShortcutCategory.HotWords)))
        }
        return categories
    }

    /** The experiences with only their actions of [category]; experiences left with none drop out. */
    private fun List<AvailableButton>.offering(category: ShortcutCategory): List<AvailableButton> =
        mapNotNull { (experience, model) ->
            val items = model.items
                .map { item -> item.copy(actions = item.actions.filter { category in it.categories }) }
                .filter { it.actions.isNotEmpty() }
            if (items.isEmpty()) null else experience to model.copy(items = items)
        }
}
