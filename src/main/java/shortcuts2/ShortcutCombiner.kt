package shortcuts2

import app.display.DisplayViewState
import app.display.TouchControlShortcut

internal class ShortcutCombiner(
    private val repository: ShortcutsRepository,
    private val displayViews: List<DisplayViewState>,
    private val hotWords: List<DisplayViewState>,
    private val touchControls: List<TouchControlShortcut>
) : suspend (List<DisplayViewState>, List<DisplayViewState>, List<TouchControlShortcut>) -> List<DisplayViewState> {

    // ObserveShortcuts' combine transform: reruns the combination for each new set of lists.
    constructor(repository: ShortcutsRepository) : this(repository, emptyList(), emptyList(), emptyList())

    override suspend fun invoke(displayViews: List<DisplayViewState>, hotWords: List<DisplayViewState>, touchControls: List<TouchControlShortcut>) =
        ShortcutCombiner(repository, displayViews, hotWords, touchControls).combine()

    // Combines the shortcut collections and publishes the result to the shortcuts state.
    fun combine(): List<DisplayViewState> {
        // Order is touch controls, then hot words, then display views.
        val shortcuts = touchControls + (hotWords + displayViews)
        repository.shortcutsState.shortcuts.apply {
            clear()
            addAll(shortcuts)
        }
        return shortcuts
    }
}
