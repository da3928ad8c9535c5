/*
 * Builds a flow of shortcut data from two sources: a snapshot-based first stream, and a stream
 * that runs a second lambda whenever ShortcutEvents.changes emits. A start action runs before
 * either source emits.
 */
package app.flow8

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import app.di.AppContainerHolder
import app.events.ShortcutEvents
import app.flowutil.LatestTransform
import app.flowutil.StateMappingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import shortcuts2.ShortcutsRepository

class ShortcutFlowProvider(
    val repository: ShortcutsRepository,
    val context: Context
) {
    suspend fun observeShortcuts(): Flow<*> {
        // Read once, so the initial stream and the change stream both capture the same value.
        val userId = AppContainerHolder.instance.getCurrentPlaybackState()
        val initial = snapshotFlow(ShortcutFlowLambda(this, userId, 0))
        val onChange = ShortcutFlowLambda(this, userId, 1)
        val changes = StateMappingFlow(ShortcutEvents.changes, 4)
        // drop(1) discards the first item of the change flow, and transformLatest cancels a
        // running onChange when a newer change arrives.
        val merged = merge(initial, changes.drop(1).transformLatest(LatestTransform(null, onChange)))
        return merged.onStart(ShortcutsStartAction(2, null))
    }
}
