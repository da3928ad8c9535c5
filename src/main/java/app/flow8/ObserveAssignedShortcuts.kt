/*
 * Builds the assigned-shortcuts flow by wrapping one stage around the next: the query use case
 * supplies the base flow, TakeFlow adds shortcutCategories, then TransformedFlow wraps twice,
 * first with orderedSubCategories and then with this instance. Because each stage wraps the
 * previous one, the stage order is fixed by this chain.
 */
package app.flow8

import app.flowtransform.TransformedFlow
import shortcuts2.ShortcutsRepository

class ObserveAssignedShortcuts(
    private val observeAssignedShortcutsUseCase: ShortcutQueryUseCase,
    internal val repository: ShortcutsRepository
) {
    /**
     * Fetching the base flow is the only suspending step; the three wrappers are plain constructor
     * calls on its result.
     */
    suspend operator fun invoke(
        shortcutCategories: List<Any?>?,
        orderedSubCategories: List<Any?>?,
    ) = observeAssignedShortcutsUseCase.fetchShortcutFlow()
        .let { shortcuts -> TakeFlow(shortcuts, shortcutCategories, 0) }
        .let { shortcuts -> TransformedFlow(shortcuts, orderedSubCategories, 13) }
        .let { shortcuts -> TransformedFlow(shortcuts, this, 14) }

    /** The same flow as [invoke], under the name its suspension frame (WindowContinuation) calls. */
    suspend fun observe(shortcutCategories: List<Any?>?, orderedSubCategories: List<Any?>?) =
        invoke(shortcutCategories, orderedSubCategories)
}
