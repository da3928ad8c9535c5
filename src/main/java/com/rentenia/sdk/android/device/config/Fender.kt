/*
 * Declares the device configurations for three models under one manufacturer, as a singleton that
 * overrides the members of CustomerConfig. The models are built once as fields, while the configs
 * getter calls one builder per model each time it is read, so every read yields new DeviceConfig
 * objects. Each builder assembles a feature list, a RenteniaBleConfig from getBleConfig with a
 * two-byte model id, and an SPP third-party service on one shared UUID, then wraps them with its
 * model. The three builders differ only in the model, the model id, and the four extra
 * noise-control features of MIX.
 */
package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FotaSettingsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.devices.config.CustomerConfig

import java.util.UUID

object Fender: CustomerConfig() {

    /**
     * Shared by all three builders as the SPP third-party service UUID, so changing it moves every
     * model at once.
     */
    private val FENDER_RACE_SERVICE: UUID = UUID.fromString("00001101-0000-1000-8999-00805F9B34FB")

    override val manufacturer: Manufacturer
        get() = FENDER
    /**
     * Parsed anew on each read, yet every read gives an equal UUID because the string is fixed.
     */
    override val configGroupId: UUID
        get() = UUID.fromString("1D300030-423A-4776-AB96-1839F8A131BF")
    /**
     * Keys 1 to 4 map to preset labels, and this one map instance goes into the EQ attribute of
     * every model.
     */
    private val eqPresetNames: Map<Int, String> = mapOf(
            1 to "Music",
            2 to "Voice",
            3 to "Entertainment",
            4 to "Custom")

    /**
     * The order is ELIE 6, ELIE 12, MIX, as in deviceModels. Because this is a getter, two reads
     * return lists holding distinct DeviceConfig and Feature objects, so callers cannot rely on
     * identity between reads.
     */
    override val configs: List<DeviceConfig>
        get() {
            return listOf(getEllie6Config(), getEllie12Config(), getMIXConfig())
        }


    /**
     * The manufacturer getter returns this instance, and each model below is built with the same
     * one.
     */
    val FENDER = Manufacturer(listOf("Fender"))

    /**
     * The apply block sets name to the constant's identifier after construction, apart from the
     * names list.
     */
    val ELIE_6 = DeviceModel(
            names = listOf("ELIE 6"),
            manufacturer = FENDER,
            deviceType = DeviceType.SPEAKER,
            chipsetType = ChipsetType.AB1577).apply { name = "ELIE_6" }

    /**
     * Unlike the other models it lists two names, ELIE 12 and model1, and it shares the AB1585
     * chipset with MIX.
     */
    val ELIE_12 = DeviceModel(
            names = listOf("ELIE 12", "model1"),
            manufacturer = FENDER,
            deviceType = DeviceType.SPEAKER,
            chipsetType = ChipsetType.AB1585).apply { name = "ELIE_12" }

    val MIX = DeviceModel(
            names = listOf("MIX"),
            manufacturer = FENDER,
            deviceType = DeviceType.OVER_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1585).apply { name = "MIX" }

    /**
     * Holds the same instances that the builders pass as model, so each config's model is
     * identical to an entry in this list.
     */
    override val deviceModels: List<DeviceModel> = listOf(ELIE_6, ELIE_12, MIX)

    /**
     * Uses the same seven features as ELIE 6; the two configs differ only in model and in the
     * first byte of modelId.
     */
    private fun getEllie12Config(): DeviceConfig {
        // FOTA is set to adaptive mode and typical type, identically in all three models.
        val fotaFeature = Feature(type = FeatureType.FOTA,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE,
                                  attributes = listOf(FotaSettingsAttribute(FotaMode.ADAPTIVE, FotaType.TYPICAL)))

        val deviceFeature =  Feature(type = FeatureType.DEVICE,
                                     serviceType = FeatureServiceType.LORVEVEL_RACE)
        val deviceInfoFeature =  Feature(type = FeatureType.DEVICE_INFO,
                                         serviceType = FeatureServiceType.LORVEVEL_RACE)
        val deviceIDFeature =  Feature(type = FeatureType.DEVICE_ID,
                                       serviceType = FeatureServiceType.LORVEVEL_RACE)
        val twsFeature =  Feature(type = FeatureType.TWS_API,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)
        // The gain range runs from -12 to 12, a span of 24, and the preset names come from the
        // shared eqPresetNames.
        val eqFeature = Feature(type = FeatureType.EQ,
                                serviceType = FeatureServiceType.LORVEVEL_RACE,
                                attributes = listOf<FeatureAttribute>(EqPresetNamesAttribute(eqPresetNames), GainRangeAttribute(-12f, 12f)))

        // This is the only feature here that uses the custom RACE service type. All others use
        // LORVEVEL_RACE.
        val customFeature = Feature(type = FeatureType.FEATURE,
                                    serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM)

        // This list order is the order in which the features reach DeviceConfig: FOTA first, then
        // device, info, id, TWS, EQ, and the custom feature last.
        val featureDependency = listOf(fotaFeature,deviceFeature, deviceInfoFeature, deviceIDFeature,  twsFeature
                                       , eqFeature, customFeature)

        // Model ids by builder: ELIE 6 gets 0,2, ELIE 12 gets 1,2, and MIX gets 2,2. The second
        // byte is shared and the first differs, so each pair is distinct among these three.
        val bleConfig: RenteniaBleConfig = getBleConfig(modelId = byteArrayOf(1, 2))


        // Only the third-party service is set, as SPP on the shared UUID, and this matches
        // primaryConnectionServiceType SPP below.
        val services = DeviceServices(
                thirdPartyService = ConnectionService.Spp(FENDER_RACE_SERVICE)
        )

        val config = DeviceConfig(model = ELIE_12,
                                  primaryConnectionServiceType = ConnectionServiceType.SPP,
                                  features = featureDependency,
                                  services = services,
                                  bleConfig = bleConfig )
        return config
    }

    /**
     * Built first by configs. Its feature list mirrors the ELIE 12 list, so keeping the two alike
     * means making any feature change in both builders.
     */
    private fun getEllie6Config(): DeviceConfig {
        val fotaFeature = Feature(type = FeatureType.FOTA,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE,
                                  attributes = listOf(FotaSettingsAttribute(FotaMode.ADAPTIVE, FotaType.TYPICAL)))

        val deviceFeature =  Feature(type = FeatureType.DEVICE,
                                     serviceType = FeatureServiceType.LORVEVEL_RACE)
        val deviceInfoFeature =  Feature(type = FeatureType.DEVICE_INFO,
                                         serviceType = FeatureServiceType.LORVEVEL_RACE)
        val deviceIDFeature =  Feature(type = FeatureType.DEVICE_ID,
                                       serviceType = FeatureServiceType.LORVEVEL_RACE)
        val twsFeature =  Feature(type = FeatureType.TWS_API,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)
        val eqFeature = Feature(type = FeatureType.EQ,
                                serviceType = FeatureServiceType.LORVEVEL_RACE,
                                attributes = listOf<FeatureAttribute>(EqPresetNamesAttribute(eqPresetNames), GainRangeAttribute(-12f, 12f)))

        val customFeature = Feature(type = FeatureType.FEATURE,
                                    serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM)

        val featureDependency = listOf(fotaFeature,deviceFeature, deviceInfoFeature, deviceIDFeature,  twsFeature
                                       , eqFeature, customFeature)

        // The first byte 0 sets this model apart from ELIE 12, which uses 1 with the same second
        // byte.
        val bleConfig: RenteniaBleConfig = getBleConfig(modelId = byteArrayOf(0, 2))


        val services = DeviceServices(
                thirdPartyService = ConnectionService.Spp(FENDER_RACE_SERVICE)
        )

        val config = DeviceConfig(model = ELIE_6,
                                  primaryConnectionServiceType = ConnectionServiceType.SPP,
                                  features = featureDependency,
                                  services = services,
                                  bleConfig = bleConfig )
        return config
    }

    /**
     * Extends the speaker feature set with four noise-control features, giving eleven in total.
     */
    private fun getMIXConfig(): DeviceConfig {
        val fotaFeature = Feature(type = FeatureType.FOTA,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE,
                                  attributes = listOf(FotaSettingsAttribute(FotaMode.ADAPTIVE, FotaType.TYPICAL)))

        val deviceFeature =  Feature(type = FeatureType.DEVICE,
                                     serviceType = FeatureServiceType.LORVEVEL_RACE)
        val deviceInfoFeature =  Feature(type = FeatureType.DEVICE_INFO,
                                         serviceType = FeatureServiceType.LORVEVEL_RACE)
        val deviceIDFeature =  Feature(type = FeatureType.DEVICE_ID,
                                       serviceType = FeatureServiceType.LORVEVEL_RACE)
        val twsFeature =  Feature(type = FeatureType.TWS_API,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)

        // ANC, transparency and their two gain features are the only features here that the ELIE
        // builders lack.
        val ancFeature =  Feature(type = FeatureType.ANC,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)

        val transparencyFeature =  Feature(type = FeatureType.TRANSPARENCY,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)

        val ancGainFeature =  Feature(type = FeatureType.ANC_GAIN,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)

        val transparencyGainFeature =  Feature(type = FeatureType.TRANSPARENCY_GAIN,
                                  serviceType = FeatureServiceType.LORVEVEL_RACE)

        val eqFeature = Feature(type = FeatureType.EQ,
                                serviceType = FeatureServiceType.LORVEVEL_RACE,
                                attributes = listOf<FeatureAttribute>(EqPresetNamesAttribute(eqPresetNames), GainRangeAttribute(-12f, 12f)))

        val customFeature = Feature(type = FeatureType.FEATURE,
                                    serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM)

        // The four extra features sit between TWS and EQ, so EQ and the custom feature keep their
        // places at the end, as in the ELIE lists.
        val featureDependency = listOf(
                fotaFeature,
                deviceFeature,
                deviceInfoFeature,
                deviceIDFeature,
                twsFeature,
                ancFeature,
                transparencyFeature,
                ancGainFeature,
                transparencyGainFeature,
                eqFeature,
                customFeature
        )

        // The first byte 2 distinguishes MIX from ELIE 6, which uses 0, and from ELIE 12, which
        // uses 1.
        val bleConfig: RenteniaBleConfig = getBleConfig(modelId = byteArrayOf(2, 2))


        val services = DeviceServices(
                thirdPartyService = ConnectionService.Spp(FENDER_RACE_SERVICE)
        )

        // Returned directly rather than through a local, with the same service and connection
        // settings as the two speakers.
        return DeviceConfig(
                model = MIX,
                primaryConnectionServiceType = ConnectionServiceType.SPP,
                features = featureDependency,
                services = services,
                bleConfig = bleConfig
        )
    }

}
