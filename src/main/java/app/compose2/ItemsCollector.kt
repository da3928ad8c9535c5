/*
 * Turns snapshot reads over items into a flow and collects it with a scroll collector bound to the
 * same items, the lazy list state and the string; invoke suspends while collection runs.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.flow2.ItemScrollCollector as OperatorCollector
import app.snapshots.ItemsSnapshotLambda
import kotlinx.coroutines.CoroutineScope

class ItemsCollector(
    private val items: ArrayList<*>,
    private val repository: LazyListState,
    private val string: String
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        snapshotFlow(ItemsSnapshotLambda(1, items)).collect(OperatorCollector(items, repository, string, 7))
    }
}
