package app.dispatch3

import androidx.work.BackoffPolicy as WorkBackoffPolicy
import androidx.work.Constraints as WorkConstraints
import androidx.work.Data as WorkData
import androidx.work.WorkInfo.State as WorkState

/**
 * Id, state and scheduling details of a work, together with its tags and progress.
 */
data class WorkInfoPojo(
    val id:                     String,
    val state:                  WorkState,
    val output:                 WorkData,
    val initialDelay:           Long,
    val intervalDuration:       Long,
    val flexDuration:           Long,
    val constraints:            WorkConstraints,
    val runAttemptCount:        Int,
    val backoffPolicy:          WorkBackoffPolicy,
    val backoffDelayDuration:   Long,
    val lastEnqueueTime:        Long,
    val periodCount:            Int,
    val generation:             Int,
    val nextScheduleTimeOverride: Long,
    val stopReason:             Int,
    val tags:                   ArrayList<*>,
    val progress:               ArrayList<*>,
)
