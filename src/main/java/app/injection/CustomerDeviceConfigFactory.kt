/*
 * Assembles one fixed device description for the kit from the values of DeviceCustomerConfig: its
 * model, a list of supported features, the two SPP connection services and a BLE config. Each
 * feature pairs a FeatureType with the service that carries it. All of them go over BOS_RPC_GAIA
 * except FOTA, EQ and QUALCOMM_VOICE_PROCESSING, which use QCOMM_GAIA. Five features carry
 * attributes: FEATURE, EQ, UI, LATENCY and CUSTOM_COMMAND. Nothing is cached, so every call reads
 * DeviceCustomerConfig again and returns a new DeviceConfig.
 */
package app.injection

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.ActiveAudioStreamRequiredAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import unnamed.DeviceCustomerConfig

/**
 * Builds the device config of [DeviceCustomerConfig] (the role kind 10 of [ComponentFactory]
 * plays; split out so the config can load without the rest of that factory). The audio (BOS RPC)
 * service is the config's deviceUuid, the GAIA service its serviceUuid.
 */
class CustomerDeviceConfigFactory : () -> DeviceConfig {
    /**
     * Builds the config with no state kept between calls. Each invoke makes new feature and
     * attribute lists, so two calls give equal but separate objects. A caller that wants one
     * shared config must hold on to the first result itself, for example behind a Lazy.
     */
    override fun invoke(): DeviceConfig {
        // These two bytes are passed as the model id to getBleConfig below.
        val bleIdentifier = byteArrayOf(22, 3)
        // The EQ gain range is passed as floats from -3.0 to 3.0; the first bound is written as an
        // Int and converted with toFloat(). The preset names and the UI keymap are the lists held
        // by DeviceCustomerConfig, passed as they are. LowLatencySupportsPermanentModeAttribute,
        // ActiveAudioStreamRequiredAttribute and HiddenFeature are used as objects without
        // arguments. Adding or removing a capability therefore means editing this list, and
        // choosing the matching service type for it.
        return DeviceConfig(
            model = DeviceCustomerConfig.deviceModel,
            features = listOf(
                Feature(
                    type = FeatureType.DEVICE,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.DEVICE_INFO,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.FEATURE,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                    attributes = listOf(ExtendedFeatureType.customEq),
                ),
                Feature(
                    type = FeatureType.DEVICE_ID,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.ANC,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.ANC_FILTER,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.TRANSPARENCY,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.TRANSPARENCY_GAIN,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.FOTA,
                    serviceType = FeatureServiceType.QCOMM_GAIA,
                ),
                Feature(
                    type = FeatureType.AUDIO,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.SYSTEM,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.VOLUME_CONTROL,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.VOICE,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.VOICE_STREAMING,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.CALL_STATE,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.TWS_API,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.EQ,
                    serviceType = FeatureServiceType.QCOMM_GAIA,
                    attributes = listOf(
                        GainRangeAttribute((-3).toFloat(), 3.0f),
                        EqPresetNamesAttribute(DeviceCustomerConfig.equalizerPresets),
                        ActiveAudioStreamRequiredAttribute,
                    ),
                ),
                Feature(
                    type = FeatureType.UI,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                    attributes = listOf(
                        UiKeymapAttribute(DeviceCustomerConfig.buttonMappings),
                    ),
                ),
                Feature(
                    type = FeatureType.MULTIPOINT,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.QUALCOMM_VOICE_PROCESSING,
                    serviceType = FeatureServiceType.QCOMM_GAIA,
                ),
                Feature(
                    type = FeatureType.DIAGNOSTICS,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                ),
                Feature(
                    type = FeatureType.LATENCY,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                    attributes = listOf(LowLatencySupportsPermanentModeAttribute),
                ),
                Feature(
                    type = FeatureType.CUSTOM_COMMAND,
                    serviceType = FeatureServiceType.BOS_RPC_GAIA,
                    attributes = listOf(HiddenFeature),
                ),
            ),
            services = DeviceServices(
                audioService = ConnectionService.Spp(DeviceCustomerConfig.deviceUuid),
                thirdPartyService = ConnectionService.Spp(DeviceCustomerConfig.serviceUuid),
            ),
            bleConfig = DeviceCustomerConfig.getBleConfig(modelId = bleIdentifier),
        )
    }
}
