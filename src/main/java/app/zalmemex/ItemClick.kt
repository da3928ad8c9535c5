package app.zalmemex

/**
 * The tap of one promotion card: hands [item] to [onClick] (kind 0 the large card, 1 the
 * compact one; both take this one step).
 */
class ItemClick(
    private val onClick: (Any?) -> Unit,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
