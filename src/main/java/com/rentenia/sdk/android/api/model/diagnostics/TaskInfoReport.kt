package com.rentenia.sdk.android.api.model.diagnostics

/**
 * Task list of one side of the headset; numberOfTasks is the count the headset reported.
 */
data class TaskInfoReport(
    val numberOfTasks: Int,
    val taskInfo: List<TaskInfo>
)
