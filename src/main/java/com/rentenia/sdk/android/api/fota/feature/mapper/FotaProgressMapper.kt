/*
 * Converts domain FotaStatus values into the public FotaProgress values the SDK exposes, rejecting
 * statuses that have no public form.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper

class FotaProgressMapper : Mapper<FotaStatus, FotaProgress> {

    override fun map(data: FotaStatus): FotaProgress {
        // Error keeps its code and message, and Progress keeps its value unchanged.
        return when (data) {
            FotaStatus.Completed -> FotaProgress.Completed
            is FotaStatus.Error -> FotaProgress.Error(data.errorCode, data.message)
            // A commit is exposed as the device rebooting
            FotaStatus.DeviceRebooting,
            FotaStatus.Commit, -> FotaProgress.DeviceRebooting
            is FotaStatus.Progress -> FotaProgress.Progress(data.progress)
            FotaStatus.Started -> FotaProgress.Started
            // Empty and Alert have no public form, so map throws MsdkException for them. Inside an
            // Rx map step, as in FotaDataSource, this ends the progress stream with an error
            // rather than skipping the status.
            FotaStatus.Empty -> {
                throw MsdkException("Not an exposed state")
            }
            is FotaStatus.Alert -> {
                throw MsdkException("Not an exposed state")
            }
        }
    }

}
