/*
 * Converts a domain TaskInfoReport into the api model report by copying the task count and passing
 * each TaskInfo through the injected task info mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreTaskInfoReportMapper @Inject constructor(
    private val coreTaskInfoMapper: Mapper<TaskInfo, com.rentenia.sdk.android.api.model.diagnostics.TaskInfo>
) : Mapper<TaskInfoReport, com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport> {
    override fun map(data: TaskInfoReport): com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport {
        // numberOfTasks is copied, not derived from the list, so it need not equal the number of
        // mapped entries.
        return com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport(
            data.numberOfTasks,
            data.taskInfo.map {
                // Each task is mapped independently and list order is kept; any entry that fails
                // to convert aborts the whole report.
                coreTaskInfoMapper.map(it)
            }
        )
    }
}
