/*
 * Defines the mock device group: one model named "Mock" and one config that pairs it with
 * mock-served features and default services, exposed through the CustomerConfig overrides.
 */
package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * Mock devices (DeviceType2.MOCK_DEVICES): every feature is served by the mock data sources, so
 * DeviceConfig.isMockConfig() holds and the SDK starts such a device with its mock interactor.
 */
object Mock : CustomerConfig() {

    val MOCK = Manufacturer(listOf("Mock"))

    val MOCK_MODEL = DeviceModel(
        names = listOf("Mock"),
        manufacturer = MOCK,
        deviceType = DeviceType.IN_EAR_HEADPHONES
    ).apply { name = "Mock" }

    /**
     * Mapping over FeatureType.values() gives each feature type exactly one MOCK entry, so a value
     * added to the enum is mocked here with no change.
     */
    val CONFIG_MOCK = DeviceConfig(
        model = MOCK_MODEL,
        features = FeatureType.values().map { Feature(it, FeatureServiceType.MOCK) },
        services = DeviceServices()
    )

    override val configGroupId: UUID get() = UUID.fromString("2BE5B8F1-DD28-4834-B575-E70FE92E6705")

    override val manufacturer: Manufacturer = MOCK

    override val deviceModels: List<DeviceModel> = listOf(MOCK_MODEL)

    /**
     * As a getter it builds a new list on each read, but every list holds the same CONFIG_MOCK
     * instance.
     */
    override val configs: List<DeviceConfig> get() = listOf(CONFIG_MOCK)
}
