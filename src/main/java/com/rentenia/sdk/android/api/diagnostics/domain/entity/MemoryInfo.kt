package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Heap figures of one side of the headset, with the stack high-water mark of each task.
 */
data class MemoryInfo(
    val totalHeapSize: Int,
    val freeHeapSize: Int,
    val heapFreeLow: Int,
    val taskMemory: List<TaskMemory>,
    val numberOfTasks: Int
)
