/*
 * Copies a domain battery status into the public API model field for field, with no checks or
 * conversion.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class BatteryStatusMapper @Inject constructor() :
    Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> {
    /**
     * The arguments are positional, so their order must match the model constructor.
     */
    override fun map(data: BatteryStatus): com.rentenia.sdk.android.api.model.device.BatteryStatus =
        com.rentenia.sdk.android.api.model.device.BatteryStatus(data.left, data.right, data.single)
}
