package app.actions

/**
 * The tap of one choice of a shortcut selection list: hands [item] to [onClick]. The kinds its
 * one caller creates (16 mode, 17 audio app, 18 trigger) all take this one step.
 */
class ShortcutClick(
    private val kind: Int,
    private val onClick: (Any?) -> Unit,
    private val item: Any?,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
