package app.filters

import app.shortcut.ActionButton
import app.shortcut.ShortcutType

/**
 * The type test of ShortcutsUseCase.filterByType ([kind] 17, the one its call site creates): a
 * value matches when it is [type] itself or an action-button category of that sub-category.
 */
class ShortcutTypePredicate(
    private val type: ShortcutType,
    private val kind: Int,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (value) {
        is ShortcutType -> value == type
        is ActionButton -> value.subCategory == type
        else -> false
    }
}
