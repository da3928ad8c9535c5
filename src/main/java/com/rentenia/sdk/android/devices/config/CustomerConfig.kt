/*
 * Base class for customer device configurations. Subclasses supply the group id, manufacturer,
 * device models and device configs. getBleConfig turns a model id into a BLE scan configuration.
 * It uses the company id by default, so an override of companyId changes every call that leaves id
 * out.
 */
package com.rentenia.sdk.android.devices.config

import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.CompanyIdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.exceptions.MsdkException

import java.util.UUID

abstract class CustomerConfig {

    /**
     * The default company id is two bytes. Subclasses may override it, and it is also the default
     * id for getBleConfig.
     */
    open val companyId: ByteArray
        get() = byteArrayOf(0x41, 0x02)

    /**
     * The getter is declared to throw MsdkException, so Java callers must handle it.
     */
    @get:Throws(MsdkException::class)
    abstract val configGroupId: UUID

    /**
     * Get the manufacturer which this config should belong to
     */
    abstract val manufacturer: Manufacturer

    /**
     * Returns the available device models which should be grouped together in this config
     */
    abstract val deviceModels: List<DeviceModel>

    /**
     * Gets a list of config devices which should be grouped
     */
    abstract val configs: List<DeviceConfig>

    /**
     * Only modelId has no default. The model id is matched at DataRange(0x02, 0x04), the address
     * at DataRange(0x05, 0x0B), and the address type is FULL unless given.
     */
    open fun getBleConfig(
        id: ByteArray = companyId,
        modelId: ByteArray,
        modelIdRange: DataRange = DataRange(0x02, 0x04),
        addressRange: DataRange = DataRange(0x05, 0x0B),
        advertisementMacAddress: AdvertisementMacAddress =
            AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
    ): RenteniaBleConfig {
        // The attributes are listed in this order: company id, then model id in its range, then
        // advertised address in its range.
        return RenteniaBleConfig(
            listOf(
                CompanyIdScanAttribute(id),
                IdScanAttribute(
                    modelIdRange,
                    modelId
                ),
                AdvertisementAddressScanAttribute(
                    addressRange,
                    advertisementMacAddress
                )
            )
        )
    }
}
