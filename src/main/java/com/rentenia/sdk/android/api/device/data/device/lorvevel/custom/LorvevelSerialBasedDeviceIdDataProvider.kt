/*
 * Derives device ids as Rx Singles from the serial numbers that IDeviceDataProvider reports in
 * DeviceInfo. getDeviceID hashes only the agent serial with Uuid5. getDeviceIDList zips device
 * info with the agent gender, tags the agent id with that side and, when a partner exists, tags
 * the partner id with the opposite side.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel.custom

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.rentenia.sdk.android.utils.Uuid5
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

class LorvevelSerialBasedDeviceIdDataProvider @Inject constructor(
    @RACE
    transport: ITransport<ByteArray>,
    @RACE
    private val deviceDataProvider: IDeviceDataProvider
) : BaseDataProvider<ByteArray>(transport), IDeviceIdDataProvider {
    /**
     * Anything other than LEFT, including OTHER, maps to LEFT.
     */
    private fun opposite(side: Gender): Gender {
        return if (side == Gender.LEFT) Gender.RIGHT else Gender.LEFT
    }

    override fun getDeviceID(): C_2<String> {
        return deviceDataProvider.getDeviceInfo().map { devInfo: DeviceInfo ->
            Uuid5.getUuid(Uuid5.NAMESPACE, devInfo.snAgent).toString()
        }
    }

    override fun getDeviceIDList(): C_2<List<DeviceID>> {
        // Both Singles must succeed, or the zip fails with the first error.
        return C_2.zip(
            deviceDataProvider.getDeviceInfo(),
            deviceDataProvider.getAgentGender()
        ) { devInfo: DeviceInfo, side: Gender -> Pair(devInfo, side) }.map { (devInfo, side) ->
            arrayOf(
                DeviceID(side, Uuid5.getUuid(Uuid5.NAMESPACE, devInfo.snAgent)),
                if (deviceDataProvider.isPartnerExisting()) DeviceID(
                    opposite(side),
                    Uuid5.getUuid(Uuid5.NAMESPACE, devInfo.snPartner)
                ) else null
            ).filterNotNull()
        }
    }

    companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun invokeDeviceIdListMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun invokeUuidMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The agent's id, derived from its serial number as getDeviceID does. */
        @JvmStatic
        fun deriveAgentUuid(devInfo: DeviceInfo): String = Uuid5.getUuid(Uuid5.NAMESPACE, devInfo.snAgent).toString()
    }
}
