package com.rentenia.sdk.android.api.fota.data.qcomm.mapper

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

import upload.options.ChunkInfo
import upgrade.ProgressType
import upload.options.UpgradeState

class ProgressMapper
@Inject
constructor() : Mapper<ChunkInfo, FotaStatus> {
    override fun map(info: ChunkInfo?): FotaStatus {
        // END is checked first. An aborted end maps to Empty, and any other end maps to Completed.
        return if (info?.type == ProgressType.END) {
            SdkLog.d("ProgressMapper $info")
            if (info.state == UpgradeState.ABORTED) FotaStatus.Empty else FotaStatus.Completed
        } else
            when (info?.type) {
                // Null info and any type not listed here map to Empty.
                ProgressType.UPLOAD_PROGRESS -> FotaStatus.Progress(info.progress.toInt())
                ProgressType.CONFIRMATION -> FotaStatus.Commit
                else -> FotaStatus.Empty
            }
    }
}
