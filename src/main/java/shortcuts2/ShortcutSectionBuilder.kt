package shortcuts2

import app.display.ActionButtonSection
import app.display.DisplayViewBase
import app.display.GeneralSection
import app.display.HotWordsSection
import app.display.ShortcutOption
import app.display.ShortcutSection
import app.display.TouchControlShortcut
import app.dispatch.ShortcutActionFunction
import app.shortcut.ShortcutCategory
import shortcuts.ui.ShortcutsViewModel

class ShortcutSectionBuilder(
    private val viewModel: ShortcutsViewModel,
    private val actions: List<Pair<ShortcutOption, ShortcutActionFunction?>>,
    private val hotWords: List<DisplayViewBase>,
    private val touchControls: List<TouchControlShortcut>
) {

    // Builds one section per category that has something to show.
    fun build(): List<ShortcutSection> {
        // Options are sorted by their own order before being grouped into sections.
        val sortedActions = actions.map { it.first to it.second }
            .sortedWith(compareBy { it.first.order })
        // Only options with a function that has a category add a category; duplicates collapse and
        // sections follow category order.
        val categories = actions.asSequence()
            .mapNotNull { it.second }
            .mapNotNull { it.category }
            .distinct()
            .toList()
            .sortedWith(compareBy { it.order })
        val sections = ArrayList<ShortcutSection>()
        for (category in categories) {
            // General always gets a section, even with no items.
            val section: ShortcutSection? = if (category == ShortcutCategory.General) {
                GeneralSection(viewModel.itemsFor(sortedActions, category))
            } else if (category == ShortcutCategory.HotWords) {
                // Hot words are only shown when at least one option is not the empty placeholder.
                if (hotWords.isNotEmpty() &&
                    viewModel.itemsFor(sortedActions, ShortcutCategory.HotWords)
                        .any { it.first.key != "shortcut.empty" }
                ) {
                    // Needs at least one hot word and one option whose key is not
                    // "shortcut.empty".
                    HotWordsSection(hotWords, viewModel.itemsFor(sortedActions, category))
                } else {
                    null
                }
            } else if (category is ShortcutCategory.ActionButton) {
                // Action button sections need at least one touch control.
                if (touchControls.isNotEmpty()) {
                    ActionButtonSection(
                        touchControls,
                        viewModel.itemsFor(sortedActions, category),
                        category.subCategory
                    )
                } else {
                    null
                }
            } else {
                // Any other category gets no section.
                null
            }
            if (section != null) {
                sections.add(section)
            }
        }
        return sections
    }
}
