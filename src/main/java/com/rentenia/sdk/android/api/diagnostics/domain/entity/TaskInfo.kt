package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Runtime figures of one headset task.
 */
data class TaskInfo(
    val taskName: String,
    val stackFreeHighBytes: Int,
    val taskNumber: Int,
    val currentState: State,
    val basePriority: Int,
    val taskRunTimeMs: Int,
    val taskRunTimePct: Int
)
