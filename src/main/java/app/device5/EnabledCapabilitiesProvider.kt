/*
 * Builds the set of capability objects that a connected audio device's reported features allow,
 * along with a device details object, and binds both through CapabilityFallback.bindCapabilities,
 * where CapabilityFallback is the import alias for CapabilityBinder. collectCapabilities is the
 * entry point: it awaits the device info, calls buildDeviceDetails, then buildCapabilityList, and
 * appends any capabilities the caller passed after the built ones. buildCapabilityList reads the
 * available feature list once and creates each optional controller only when a matching feature id
 * and name is present. createBatteryLevelSelector stands apart and turns a raw battery status into
 * a single or dual battery event.
 */
package app.device5

import kotlinx.coroutines.CoroutineScope
import app.logging.Logger2
import voicecontrol.PhoneSoundPlayer
import app.capability.CapabilityBinder as CapabilityFallback
import app.capability.CapabilityFallback as Device
import capability.CapabilityItem
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.ActiveAudioStreamRequiredAttribute
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import kotlinx.coroutines.rx3.await
import device.battery.BatteryEvent
import device.battery.BatteryLevel
import device.battery.DeviceConnection as DeviceDetails
import device.battery.Disconnected
import device.battery.DualDevice
import device.battery.SingleDevice
import hearingmode.AncHearingMode
import hearingmode.AncTransparencyHearingMode
import hearingmode.AudioListener
import hearingmode.TransparencyHearingMode
import voicecontrol.ButtonSound
import voicecontrol.SoundPlayer
import voicecontrol.UiSoundPlayer
import voicecontrol.VoiceControl
import java.util.Locale

/**
 * The suppression covers the unchecked generic cast of the available feature list to
 * List<ExtendedFeatureType> in buildCapabilityList.
 */
@Suppress("UNCHECKED_CAST")
class EnabledCapabilitiesProvider {

    /**
     * The class holds no fields, so these two instances behave identically; collectCapabilities
     * uses scopeInstance for the details and defaultInstance for the capability list.
     */
    companion object {
        val defaultInstance = EnabledCapabilitiesProvider()
        val scopeInstance = EnabledCapabilitiesProvider()
    }

    /**
     * Treats -1 as "no reading" and maps it to Disconnected.INSTANCE. In single mode only
     * batteryStatus.single is read. In dual mode only left and right are read, and an ignore flag
     * forces that side to Disconnected whatever its value. Example: singleDevice=false, left=70,
     * right=-1 gives DualDevice(BatteryLevel(70), Disconnected), and adding ignoreLeft=true makes
     * the left side Disconnected too. Values other than -1, including other negatives, are wrapped
     * unchanged.
     */
    fun createBatteryLevelSelector(
        batteryStatus: BatteryStatus,
        singleDevice: Boolean,
        ignoreLeft: Boolean = false,
        ignoreRight: Boolean = false
    ): BatteryEvent =
        when (singleDevice) {
            true -> SingleDevice(
                batteryLevel = batteryStatus.single.takeIf { it != -1 }?.let { BatteryLevel(it) }
                    ?: Disconnected.INSTANCE
            )

            false -> DualDevice(
                leftBatteryLevel = batteryStatus.left.takeUnless { ignoreLeft }?.takeIf { it != -1 }?.let {
                    BatteryLevel(
                        it
                    )
                } ?: Disconnected.INSTANCE,
                rightBatteryLevel = batteryStatus.right.takeUnless { ignoreRight }?.takeIf { it != -1 }?.let {
                    BatteryLevel(
                        it
                    )
                } ?: Disconnected.INSTANCE
            )
        }

    /**
     * Suspends until the Rx device info source emits; the !! throws a NullPointerException if that
     * result is null, before any details or capabilities are built. Details are built first, then
     * capabilities, one after the other on the calling coroutine, and the scope is handed down to
     * buildCapabilityList.
     */
    suspend fun collectCapabilities(
        deviceInteractor: DeviceInteractor,
        deviceAddress: String?,
        scope: CoroutineScope,
        vararg rawDeviceCapabilities: CapabilityItem,
    ): Device {
        val deviceInfo = deviceInteractor.api.device.deviceInfo.await()
        val deviceDetails = scopeInstance.buildDeviceDetails(
            deviceInteractor = deviceInteractor, deviceInfo = deviceInfo!!, deviceAddress = deviceAddress
        )
        val platformDeviceCapabilities = defaultInstance.buildCapabilityList(
            deviceInteractor = deviceInteractor,
            scope = scope,
            deviceInfo = deviceInfo!!
        )

        // Concatenation keeps order: the built capabilities come first, then the raw ones. With no
        // raw items, the result equals the built list.
        val deviceCapabilities = platformDeviceCapabilities + rawDeviceCapabilities

        return CapabilityFallback.bindCapabilities(
            deviceDetails,
            *deviceCapabilities
        )
    }

    /**
     * Each optional capability follows one pattern. takeIf passes the whole feature list on only
     * when some entry matches a given ExtendedFeatureType by id and name, and let builds the
     * object. Otherwise the value is null, and listOfNotNull drops it at the end. ApiHolder and
     * the custom transfer provider are built unconditionally, so the result always holds at least
     * those two.
     */
    suspend fun buildCapabilityList(
        deviceInteractor: DeviceInteractor,
        scope: CoroutineScope,
        deviceInfo: DeviceInfo
    ): Array<CapabilityItem> {
        val deviceApi = deviceInteractor.api
        // The cast is unchecked because of type erasure: a list holding other element types passes
        // here and fails with a ClassCastException only when an element is read in the loop below.
        val availableFeatures =
            deviceApi.feature.getAvailableFeatures().await() as List<ExtendedFeatureType>

        for (feature in availableFeatures) {
            val id         = feature.id
            val name       = feature.name
            val type       = feature.type

            Logger2.warn(
                "EnabledDeviceCapabilitiesProvider | Available Feature: id=$id, name=$name, type=$type "
            )
        }

        Logger2.warn("EnabledDeviceCapabilitiesProvider | DeviceInfo: $deviceInfo")

        // All three shared DeviceState2 fields are set to null on every build, before any
        // controller is created, so readers see null until something assigns them again.
        DeviceState2.bandList = null
        DeviceState2.deviceInfo = null
        DeviceState2.cache= null

        // TouchControls receives the whole feature list, not just the UI entry, together with the
        // device info.
        val deviceTouchControls = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.UI
                )
            }
        }
            ?.let { TouchControls(deviceApi, it, deviceInfo) }

        val isAncSupported = availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.ANC) }
        val isTransparencySupported = availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.TRANSPARENCY) }
        val isAncGainSupported = availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.ANC_GAIN) }
        val isTransparencyGainSupported = availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.TRANSPARENCY_GAIN) }

        // Gain flags only refine a mode and never select one. Example: ANC and ANC_GAIN present
        // with TRANSPARENCY absent gives AncHearingMode(true), while TRANSPARENCY_GAIN alone gives
        // null and so no controller.
        val supportedHearingModes: AudioListener? = when {
            isAncSupported && isTransparencySupported ->
                AncTransparencyHearingMode(isAncGainSupported, isTransparencyGainSupported)
            isAncSupported ->
                AncHearingMode(isAncGainSupported)
            isTransparencySupported ->
                TransparencyHearingMode(isTransparencyGainSupported)
            else -> null
        }

        // Exists only when a hearing mode was chosen; the println goes to standard output, not to
        // Logger2.
        val ancTransparencyController: AncTransparencyController? =
            supportedHearingModes?.let {
                println("-----> Supported hearing modes: $it")
                AncTransparencyController(
                    listener = it,
                    ancSupported = isAncSupported,
                    api = deviceApi,
                    transparencySupported = isTransparencySupported,
                    transparencyGainSupported = isTransparencyGainSupported,
                    ancGainSupported = isAncGainSupported
                )
            }

        val latencyModeController = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.LATENCY
                )
            }
        }?.let {
            // True when the chip name matches one of three chipset names, compared in lowercase
            // with Locale.ROOT so letter case does not matter, or when the first LATENCY entry
            // lists LowLatencySupportsPermanentModeAttribute. Example: chip "AB1585" gives true
            // without the attribute, while an unlisted chip with null attributes gives null ==
            // true, which is false.
            val isPermanentLowLatencySupported =
                deviceInfo.chip.lowercase(Locale.ROOT) in setOf(
                    ChipsetType.AB1565.toString().lowercase(Locale.ROOT),
                    ChipsetType.AB1585.toString().lowercase(Locale.ROOT),
                    ChipsetType.AB1568.toString().lowercase(Locale.ROOT)
                ) || it.firstOrNull { feature ->
                    feature.isSameFeatureIdAndName(ExtendedFeatureType.LATENCY)
                }?.attributes?.contains(LowLatencySupportsPermanentModeAttribute) == true

            LatencyModeController(deviceApi, isPermanentLowLatencySupported)
        }

        val mimiController = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.MIMI
                )
            }
        }?.let {
            MimiController(
                api = deviceApi
            )
        }

        val multipointController = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.MULTIPOINT
                )
            }
        }?.let {
            MultipointController(
                api = deviceApi
            )
        }

        val sideToneController =
            availableFeatures.takeIf { it.any { feature -> feature.isSameFeatureIdAndName(ExtendedFeatureType.SIDE_TONE) } }
                ?.let {
                    SideToneController(api = deviceApi)
                }

        // Voice control needs both VOICE and VOICE_STREAMING; either one alone yields no
        // VoiceControl.
        val isVoiceSupported =
            availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.VOICE) }
                    &&
                    availableFeatures.any {
                        it.isSameFeatureIdAndName(
                            ExtendedFeatureType.VOICE_STREAMING
                        )
                    }

        Logger2.warn("VoiceControl | isVoiceControlSupported = $isVoiceSupported")
        val voiceControl = if (isVoiceSupported) {
            val voiceApi = deviceInteractor.api
            // This lookup uses the interactor config rather than availableFeatures, which drives
            // every other feature check in this method.
            val uiFeature = deviceInteractor.config.getFeature(FeatureType.UI)

            // The sound player depends on the protocol the UI feature is exposed through
            val soundPlayer: SoundPlayer = when {
                // Branches are tried in order and the first match wins, so a feature that reports
                // both AT and RPC is treated as AT. With no UI feature at all, the phone player is
                // used.
                uiFeature == null -> PhoneSoundPlayer()

                uiFeature.isAtFeature() -> {
                    UiSoundPlayer(
                        apiUI = voiceApi.ui,
                        buttonSound = ButtonSound.PHONE
                    )
                }

                uiFeature.isRpcFeature() -> {
                    // Within RPC, only Qualcomm features get ButtonSound.DEVICE; all others get
                    // ButtonSound.PHONE.
                    if (uiFeature.isQualcommFeature()) {
                        UiSoundPlayer(
                            apiUI = voiceApi.ui,
                            buttonSound = ButtonSound.DEVICE
                        )
                    } else {
                        UiSoundPlayer(
                            apiUI = voiceApi.ui,
                            buttonSound = ButtonSound.PHONE
                        )
                    }
                }

                // Lorvevel RACE custom features get a UI player with no button sound. Any
                // unrecognised protocol uses the app-side player.
                uiFeature.isLorvevelRaceCustomFeature() -> {
                    UiSoundPlayer(
                        apiUI = voiceApi.ui,
                        buttonSound = ButtonSound.NONE
                    )
                }

                else -> PhoneSoundPlayer()
            }

            VoiceControl(
                api = voiceApi,
                scope = scope,
                soundPlayer = soundPlayer
            )
        } else {
            null
        }


        // Always present in the result, whatever features are reported.
        val api = ApiHolder(deviceApi)

        val gestureRepository = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.GESTURE
                )
            }
        }
            ?.let {
                GestureRepository(
                    api = deviceApi
                )
            }

        // Built for every device and given the full feature list, the device info and the scope.
        val deviceCustomTransferCapabilities = EnabledDeviceCustomTransferCapabilityProvider(
            api = deviceApi,
            features = availableFeatures,
            deviceInfo = deviceInfo,
            scope = scope
        )

        val allPresets = DefaultBands.defaultList

        val presets =
            availableFeatures.takeIf { it.any { feature -> feature.isSameFeatureIdAndName(ExtendedFeatureType.EQ) } }
                ?.let {
                    // The inner it shadows the list. audioStreamRequired is true when any EQ entry
                    // carries ActiveAudioStreamRequiredAttribute, and a null attribute set counts
                    // as false.
                    val isActiveAudioStreamRequired =
                        it.any { it.isSameFeatureIdAndName(ExtendedFeatureType.EQ) && it.attributes?.contains(
                            ActiveAudioStreamRequiredAttribute
                        ) == true }
                    PresetMapper2(
                        api = deviceApi,
                        audioStreamRequired = isActiveAudioStreamRequired
                    )
                }

        val spatialAudioCapability =
            availableFeatures.takeIf {
                it.any { feature ->
                    feature.isSameFeatureIdAndName(
                        ExtendedFeatureType.SPATIAL_AUDIO
                    )
                }
            }?.let {
                // Receives the full feature list rather than only the spatial audio entry.
                SpatialAudioCapabilityImpl(
                    api = deviceApi,
                    featureTypes = availableFeatures
                )
            }


        val outputModeFetcher = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.AUDIO_OUTPUT_MODE
                )
            }
        }?.let {
            OutputModeFetcher(
                api = deviceApi
            )
        }

        val audioModel = availableFeatures.takeIf {
            it.any { feature ->
                feature.isSameFeatureIdAndName(
                    ExtendedFeatureType.BRAVONIX_RECEIVER
                )
            }
        }?.let {
            // Each build creates a new mutable holder whose element starts as an empty map, so the
            // cache does not carry over between calls to this method.
            BravonixManager(
                cacheRef = kotlin.jvm.internal.Ref.ObjectRef<Map<com.rentenia.sdk.android.api.model.bravonix.BravonixSource, List<Any?>>>().apply { element = emptyMap() },
                api = deviceApi
            )
        }


        // The argument order fixes the order of the returned array; null entries are removed.
        return listOfNotNull(
            deviceTouchControls,
            ancTransparencyController,
            latencyModeController,
            mimiController,
            multipointController,
            sideToneController,
            voiceControl,
            api,
            gestureRepository,
            deviceCustomTransferCapabilities,
            presets,
            spatialAudioCapability,
            outputModeFetcher,
            audioModel
        ).toTypedArray()
    }

    /**
     * Builds the device details from the device model type and the current language.
     * isOvearEarType is true for over-ear headphones and also for speakers, and it drives
     * batteryAvailable; ownerFlag is true only for speakers.
     */
    suspend fun buildDeviceDetails(
        deviceInteractor: DeviceInteractor,
        deviceInfo: DeviceInfo,
        deviceAddress: String?
    ): DeviceDetails {
        val coreApi = deviceInteractor.api

        val deviceType = deviceInteractor.device.deviceModel.type

        val isOvearEarType =
            deviceType == DeviceType.OVER_EAR_HEADPHONES || deviceType == DeviceType.SPEAKER
        val isSpeakerType = deviceType == DeviceType.SPEAKER

        // Without a SYSTEM feature, the language defaults to "en-US" and no request is made.
        // Otherwise the awaited result is cast to String, which throws if the device returns
        // anything else, including null.
        val currentLanguage = if (deviceInteractor.config.getFeature(FeatureType.SYSTEM) == null) {
            "en-US"
        } else {
            coreApi.system.getCurrentLanguage().await() as String
        }

        return DeviceInfoProvider(
            deviceName = currentLanguage,
            deviceInfo = deviceInfo,
            manufacturerOverride = deviceAddress,
            batteryAvailable = isOvearEarType,
            ownerFlag = isSpeakerType,
            api = coreApi
        )
    }
}
