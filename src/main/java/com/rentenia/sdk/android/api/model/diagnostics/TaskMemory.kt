/*
 * Name and stack high-water figure of one task in MemoryInfo.
 */
package com.rentenia.sdk.android.api.model.diagnostics

data class TaskMemory(
    val taskName: String,
    val stackFreeHighBytes: Int
)
