/*
 * Draws one chip of a lazy list of shortcut categories, taking the category at the index Compose
 * passes in and marking it selected by id. The chip's click handler is remembered for each
 * callback and id pair. Every item, whether a chip is drawn or not, is followed by an 8-unit
 * spacer inside the same outer group.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.BoundCallbackLambda
import app.categories.CategoryGroup
import app.categories.ShortcutCategory
import app.spacing.Spacers
import app.widgets.CategoryChips

class TouchSectionItem(
    val items: List<*>,
    val selectedId: String?,
    val header: CategoryGroup,
    val onSelect: Function1<*, *>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Compose change flags for the scope and index arguments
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
            val category = items[index] as ShortcutCategory
            composer.startReplaceGroup(1948938301)
            // With a selected id, equals compares it to the category id, so a category with a null
            // id is never selected; without a selected id, first() throws when the header has no
            // categories.
            val selected = if (selectedId != null) {
                selectedId.equals(category.id)
            } else {
                // Without a selection the first category counts as selected
                (header.categories.first() as ShortcutCategory).id == category.id
            }
            val id = category.id
            // A null id opens an empty group and draws no chip; the two branches use distinct
            // group keys, so switching between them replaces the chip's slots rather than reusing
            // them.
            if (id == null) {
                composer.startReplaceGroup(1949133010)
            } else {
                composer.startReplaceGroup(1949133011)
                val modifier = Modifier
                val onSelect = this.onSelect
                val invalid = composer.changed(onSelect) or composer.changed(id)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = BoundCallbackLambda(19, onSelect, id)
                    composer.updateRememberedValue(remembered)
                }
                CategoryChips.categoryChip(modifier, id, selected, remembered as Function0<*>, composer, 6)
            }
            composer.endReplaceGroup()
            Spacers.listSpacer(8, composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
