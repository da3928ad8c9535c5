/*
 * Converts a chunk report into a status by its phase: end becomes completed or empty, upload
 * progress becomes a progress status, and confirmation becomes commit.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.mapper

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

import upload.options.ChunkInfo
import upload.options.ProgressPhase as ProgressType
import upload.options.UpgradeState

class ProgressMapper
@Inject
constructor() : Mapper<ChunkInfo?, FotaStatus> {
    override fun map(info: ChunkInfo?): FotaStatus {
        // END is tested first; in that branch info is known to be non-null, and an ABORTED state
        // yields Empty rather than Completed.
        return if (info?.phase == ProgressType.END) {
            SdkLog.d("ProgressMapper $info")
            if (info.state == UpgradeState.ABORTED) FotaStatus.Empty else FotaStatus.Completed
        } else
            when (info?.phase) {
                ProgressType.UPLOAD_PROGRESS -> FotaStatus.Progress(info.progress.toInt())
                ProgressType.CONFIRMATION -> FotaStatus.Commit
                else -> FotaStatus.Empty
            }
    }
}
