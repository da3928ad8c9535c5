/*
 * Pairs a work id with its WorkManager state; both fields are mutable.
 */
package app.dispatch3

import androidx.work.WorkInfo.State as WorkState

data class IdAndState(
    var id: String,
    var state: WorkState,
)
