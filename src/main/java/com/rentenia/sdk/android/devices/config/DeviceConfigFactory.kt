/*
 * Turns a feature service type with a data UUID, or a device model, into a DeviceConfig when no
 * known config applies.
 */
package com.rentenia.sdk.android.devices.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import java.util.UUID

/**
 * Builds fallback configs for devices whose model is not known.
 */
interface DeviceConfigFactory {

    fun createDeviceConfigFromFeatureServiceType(serviceType: FeatureServiceType, dataUuid: UUID): DeviceConfig

    /**
     * Accepts a null model and may return null, so callers must handle a missing config.
     */
    fun createDeviceConfigFromModel(deviceModel: DeviceModel?): DeviceConfig?
}
