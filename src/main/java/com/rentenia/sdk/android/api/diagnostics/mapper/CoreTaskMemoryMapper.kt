/*
 * Copies a domain TaskMemory's task name and stack free bytes into a new api model TaskMemory.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskMemory
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreTaskMemoryMapper @Inject constructor() : Mapper<TaskMemory, com.rentenia.sdk.android.api.model.diagnostics.TaskMemory> {
    override fun map(data: TaskMemory): com.rentenia.sdk.android.api.model.diagnostics.TaskMemory {
        // Positional arguments: the task name first, then stackFreeHighBytes, matching the model
        // constructor.
        return com.rentenia.sdk.android.api.model.diagnostics.TaskMemory(
            data.taskName,
            data.stackFreeHighBytes
        )
    }
}
