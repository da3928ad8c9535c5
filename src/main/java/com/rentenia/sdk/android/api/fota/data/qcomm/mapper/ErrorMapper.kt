/*
 * Builds an error status from a possibly null failure event.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.mapper

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.utils.mapper.Mapper

import upload.options.FotaErrorEvent

class ErrorMapper : Mapper<FotaErrorEvent?, FotaStatus> {
    /**
     * A null event or null status gives code -1, and each missing part prints as null inside the
     * message.
     */
    override fun map(event: FotaErrorEvent?): FotaStatus = FotaStatus.Error(
        event?.status?.ordinal ?: -1,
        "FOTA failure ${event?.reason?.describe()} with status ${event?.status} gaia status is ${event?.gaiaStatus}"
    )
}
