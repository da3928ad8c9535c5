package app.snapshots

/**
 * The state read that app.compose2.ItemsCollector hands to snapshotFlow (kind 1, the only kind
 * created): the number of [items], so the flow emits once the list is read and again when a read
 * finds another size.
 */
class ItemsSnapshotLambda(private val kind: Int, private val items: List<*>) : () -> Int {
    override fun invoke(): Int = items.size
}
