/*
 * Converts a domain TaskInfo into the api model TaskInfo. The state is converted through the
 * injected state mapper, and every other field is copied as it is.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.State
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfo
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreTaskInfoMapper @Inject constructor(
    private val coreStateMapper: Mapper<State, com.rentenia.sdk.android.api.model.diagnostics.State>
) : Mapper<TaskInfo, com.rentenia.sdk.android.api.model.diagnostics.TaskInfo> {
    override fun map(data: TaskInfo): com.rentenia.sdk.android.api.model.diagnostics.TaskInfo {
        // Arguments are positional, so currentState has to stay fourth, between taskNumber and
        // basePriority, to match the constructor.
        return com.rentenia.sdk.android.api.model.diagnostics.TaskInfo(
            data.taskName,
            data.stackFreeHighBytes,
            data.taskNumber,
            coreStateMapper.map(data.currentState),
            data.basePriority,
            data.taskRunTimeMs,
            data.taskRunTimePct
        )
    }
}
