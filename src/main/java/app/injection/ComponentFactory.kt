/*
 * Builds one component per integer id, as a no-argument function meant to be wrapped in lazy so
 * each id's value is created on first read. invoke switches on the id: most ids construct a new
 * object, several ids share one branch, a few return what a static call returns, id 20 returns a
 * process-wide analytics instance, and id 23 yields null. Any id not listed, including negatives
 * and ids above 28, falls through to a new StateAccessor instead of failing. Nothing is cached
 * here; any caching comes from the Lazy that wraps the factory.
 */
package app.injection

import app.command.CommandFallback

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.mapper.UpgradeFileMapper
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.K_2

import app.presets.LoadPresetsContinuation

import unnamed.DeviceCustomerConfig
import app.auth.FlowPair
import app.auth.EventQueueHolder
import app.auth.DatabaseHolder
import app.auth.ConfigHolder
import app.appkit2.RenteniaAppKitCoreUiConfig
import app.experiences.ExperienceStateHolder
import elbetro.RalvaViaColors
import battery.theme.BatteryPredictionColors
import app.state2.StateAccessor
import app.state2.EventBuffer
import app.dispatch.RetryPolicy
import app.misc.ClientBuilder
import app.events.EventManager
import app.events.EventRegistry
import app.registry.ComponentRegistry
import app.tracking.UsageTracker
import app.di12.AppContainer
import app.analytics.AnalyticsHolder
import app.platform.AppInstance

/**
 * The id is fixed at construction, so one factory always takes the same branch; for the plain
 * constructor branches, each call to invoke builds a separate object.
 */
class ComponentFactory(
    @JvmField val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> FlowPair()
        1 -> EventQueueHolder()
        2 -> DatabaseHolder()
        // apply assigns settings after construction, so the returned holder already carries the UI
        // config: rocs and ble on, addExperienceCategory and prefersPopup off, and empty device
        // actions, extra info elements and tabs.
        3 ->
            ConfigHolder().apply {
                settings = RenteniaAppKitCoreUiConfig(
                    rocs = true,
                    addExperienceCategory = false,
                    deviceActions = emptyList(),
                    ble = true,
                    extraInfoElements = emptyList(),
                    tabs = emptyList(),
                    prefersPopup = false,
                )
            }
        // The app's holder is handed to the kit too, whose cross-selling reads the experiences from it.
        4 -> ExperienceStateHolder().also { app.di12.AudioModel.instance.experienceComponent.experiencesState.store = it }
        // Ids 5, 6, 7 and 25 run the same steps, so each call yields a separate K_2 over a new
        // ClientBuilder that carries one RetryPolicy(0).
        5, 6, 7, 25 -> {
            val builder = ClientBuilder()
            builder.add(RetryPolicy(0))
            K_2(builder)
        }
        8 -> {
            ComponentRegistry()
        }
        9 -> CommandFallback()
        10 -> {
            // These product id bytes are passed unchanged as productId to getBleConfig below.
            val bleIdentifier = byteArrayOf(22, 3)
            // 23 features, each bound to a service type: FOTA, EQ and the voice processing feature
            // use QCOMM_GAIA, the other 20 use BOS_RPC_GAIA. Attributes go to FEATURE (customEq),
            // EQ (gain range -3 to 3, the preset names, active audio stream required), UI (the
            // button keymap), LATENCY (permanent low-latency mode) and CUSTOM_COMMAND (hidden).
            // The audio and third-party services are both SPP channels named by
            // DeviceCustomerConfig.
            DeviceConfig(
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
                    audioService = ConnectionService.Spp(DeviceCustomerConfig.AUDIO_SERVICE),
                    thirdPartyService = ConnectionService.Spp(DeviceCustomerConfig.DEFAULT_GAIA),
                ),
                bleConfig = DeviceCustomerConfig.getBleConfig(productId = bleIdentifier),
            )
        }
        // Ids 11 and 27 both return the app container's create(), called once per invoke.
        11, 27 -> AppContainer.instance.create()
        12 -> {
            EventManager()
        }
        13 -> {
            EventRegistry()
        }
        14 -> {
            UsageTracker()
        }
        // Ids 15 to 19 each return what a different static GaiaEqDataProvider function returns.
        15 -> GaiaEqDataProvider.v()
        16 -> GaiaEqDataProvider.m()
        17 -> GaiaEqDataProvider.i()
        18 -> GaiaEqDataProvider.y()
        19 -> GaiaEqDataProvider.t()
        20 -> {
            // Lazily creates the shared analytics instance under double-checked locking
            if (AnalyticsHolder.analytics == null) {
                synchronized(AnalyticsHolder.lock) {
                    // Second check inside the lock: a thread that waited while another created the
                    // instance finds it set and does not create a second.
                    if (AnalyticsHolder.analytics == null) {
                        val appInstance = AppInstance.getInstance()
                        appInstance.checkNotDeleted()
                        // The application context is used, so the analytics instance is not tied
                        // to any one activity.
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(appInstance.applicationContext)
                    }
                }
            }
            // Both checks leave the field set, so the !! throws NullPointerException only if the
            // field is null again by the time it is read here.
            AnalyticsHolder.analytics!!
        }
        21 -> LoadPresetsContinuation()
        22 -> RalvaViaColors()
        23 -> {
            // Id 23 yields null; a Kotlin Lazy over this factory caches that null like any other
            // value and does not rerun the factory.
            null
        }
        24 -> {
            UpgradeFileMapper.a()
        }
        26 -> {
            BatteryPredictionColors()
        }
        // Id 28 is the last one listed; every other unlisted id takes the else branch and gets a
        // new StateAccessor.
        28 -> EventBuffer()
        else -> StateAccessor()
    }
}
