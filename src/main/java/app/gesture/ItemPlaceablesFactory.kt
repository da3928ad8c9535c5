/*
 * Wraps a list state to expose its layout info and to measure the items tied to a given index.
 * measureItems reads the current measure result with snapshot read observation switched off, asks
 * it for the (item index, constraints) pairs for that index, and creates one placeable per pair
 * through the list's item factory, in list order. All placeables share one counter starting at 1
 * and receive the full pair list, index and result. With no result the returned list is empty.
 */
package app.gesture

import foundation.LayoutInfoAdapter
import lazylist.ListState
import lazylist.MeasureResult
import placement.PlacementCallback
import snapshots.SnapshotScopes
import units.Constraints

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ItemPlaceablesFactory(@JvmField val measureProvider: ListState) {

    fun layoutInfo(): LayoutInfoAdapter {
        val result = this.measureProvider.layoutResult()
        return LayoutInfoAdapter(result, 8)
    }

    fun measureItems(index: Int): ArrayList<Any?> {
        val measuredPlaceables = ArrayList<Any?>()
        val listState = this.measureProvider
        val snapshot = SnapshotScopes.currentSnapshot()
        val readObserver = snapshot?.readObserver()
        // Read the layout result without registering snapshot reads
        val previousSnapshot = SnapshotScopes.makeCurrentNonObservable(snapshot)
        try {
            val result = if (listState.useCachedResult) listState.cachedResult else listState.resultState.value as MeasureResult?
            if (result != null) {
                val counter = Ref.IntRef()
                counter.element = 1
                val itemConstraints = result.itemConstraints.invoke(index) as List<*>
                val size = itemConstraints.size
                for (i in 0 until size) {
                    val pair = itemConstraints[i] as Pair<*, *>
                    val factory = listState.itemFactory
                    val itemIndex = (pair.first as Number).toInt()
                    val constraints = (pair.second as Constraints).value
                    measuredPlaceables.add(
                        factory.create(itemIndex, constraints, false, PlacementCallback(null, counter, itemConstraints, index, result))
                    )
                }
            }
        } finally {
            // Runs in finally so the caller's snapshot and read observer come back even if
            // measuring throws.
            SnapshotScopes.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        return measuredPlaceables
    }
}
