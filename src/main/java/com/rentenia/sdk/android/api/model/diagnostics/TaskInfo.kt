package com.rentenia.sdk.android.api.model.diagnostics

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
