/*
 * Holds a task's name together with its stackFreeHighBytes value.
 */
package com.rentenia.sdk.android.api.diagnostics.domain.entity

data class TaskMemory(
    val taskName: String,
    val stackFreeHighBytes: Int
)
