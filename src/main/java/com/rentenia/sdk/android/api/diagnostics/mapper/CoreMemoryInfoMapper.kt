/*
 * Converts a domain MemoryInfo into the api model MemoryInfo: the heap values and the task count
 * are copied as they are, and each per-task memory entry goes through the injected task memory
 * mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskMemory
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreMemoryInfoMapper @Inject constructor(
    private val coreTaskMemoryMapper: Mapper<TaskMemory, com.rentenia.sdk.android.api.model.diagnostics.TaskMemory>
) : Mapper<MemoryInfo, com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo> {
    override fun map(data: MemoryInfo): com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo {
        // Arguments follow the constructor's order, and numberOfTasks is copied rather than
        // counted from the mapped list, so the two can differ.
        return com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo(
            data.totalHeapSize,
            data.freeHeapSize,
            data.heapFreeLow,
            data.taskMemory.map { coreTaskMemoryMapper.map(it) },
            data.numberOfTasks
        )
    }
}
