/*
 * Returns a fixed device ID, and a one-entry ID list built from the same UUID text with
 * Gender.OTHER. setDeviceInfo only writes a debug log and stores nothing, so later reads never
 * reflect it.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock

import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.logger.SdkLog
import java.util.UUID
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

class DeviceIdApiMockDataSource @Inject constructor() : DeviceIdApi {
    override fun getDeviceID(): C_2<String> {
        return C_2.just("11111111-1111-1111-1111-111111111111")
    }

    override fun getDeviceIDList(): C_2<List<DeviceID>> {
        // Parses the same literal that getDeviceID returns, so both methods agree on the
        // identifier.
        return C_2.just(listOf(DeviceID(Gender.OTHER, UUID.fromString("11111111-1111-1111-1111-111111111111"))))
    }

    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        SdkLog.d("Mock setDeviceInfo")
    }
}
