/*
 * Wraps a DefaultDeviceCommManager as an EarbudsRepository. Each device property the manager
 * exposes as LiveData becomes a Flow through FlowMapper, and findFlow picks one by command byte.
 * findFlow then sends a DeviceInfoRequest for that command and waits for the reply, so the device
 * is queried for the value the caller is about to observe. sendAndAwait turns the manager's
 * callback API into a suspend call with a timeout, and RequestResultCallback resumes it and clears
 * the command's entry in requestCallbacks. Error responses go to a CommandErrorDispatcher
 * installed at construction.
 */
package connection

import androidx.lifecycle.asFlow
import app.battery2.FlowMapper
import com.galvozo.devicemanager.DefaultDeviceCommManager
import com.galvozo.devicemanager.cmd.Request
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.galvozo.devicemanager.data.DevicePower
import com.rentenia.sdk.android.utils.suspendWithTimeout
import kotlinx.coroutines.flow.Flow

class GalvozoDeviceFlows(
    override val deviceCommManager: DefaultDeviceCommManager,
) : EarbudsRepository {
    init {
        // Runs before the flow properties below are initialized, since initializers execute in
        // declaration order, so the dispatcher receives this instance while those fields are still
        // unset.
        deviceCommManager.setResponseErrorHandler(CommandErrorDispatcher(this))
    }

    /**
     * Every property is built the same way: asFlow converts the manager's LiveData and FlowMapper
     * wraps it with the same argument 8. Only some are cast to a typed Flow here; these casts are
     * unchecked, and the rest keep FlowMapper's own type until findFlow casts them.
     */
    val powerFlow: Flow<DevicePower> =
        FlowMapper(deviceCommManager.getDevicePower().asFlow(), 8) as Flow<DevicePower>
    val firmwareVersionFlow: Flow<Int> =
        FlowMapper(deviceCommManager.getDeviceFirmwareVersion().asFlow(), 8) as Flow<Int>
    val deviceNameFlow: Flow<String> =
        FlowMapper(deviceCommManager.getDeviceName().asFlow(), 8) as Flow<String>
    val eqSettingFlow =
        FlowMapper(deviceCommManager.getDeviceEqSetting().asFlow(), 8)
    val keySettingsFlow =
        FlowMapper(deviceCommManager.getDeviceKeySettings().asFlow(), 8)
    val keyEventFlow =
        FlowMapper(deviceCommManager.getDeviceKeyEvent().asFlow(), 8)
    val volumeFlow =
        FlowMapper(deviceCommManager.getDeviceVolume().asFlow(), 8)
    val playStateFlow =
        FlowMapper(deviceCommManager.getDevicePlayState().asFlow(), 8)
    val workModeFlow =
        FlowMapper(deviceCommManager.getDeviceWorkMode().asFlow(), 8)
    val inEarStatusFlow =
        FlowMapper(deviceCommManager.getDeviceInEarStatus().asFlow(), 8)
    val languageFlow =
        FlowMapper(deviceCommManager.getDeviceLanguageSetting().asFlow(), 8)
    val autoAnswerFlow =
        FlowMapper(deviceCommManager.getDeviceAutoAnswer().asFlow(), 8)
    val ancModeFlow =
        FlowMapper(deviceCommManager.getDeviceAncMode().asFlow(), 8)
    val isTwsFlow =
        FlowMapper(deviceCommManager.getDeviceIsTws().asFlow(), 8)
    val twsConnectedFlow =
        FlowMapper(deviceCommManager.getDeviceTwsConnected().asFlow(), 8)
    val ledSwitchFlow =
        FlowMapper(deviceCommManager.getDeviceLedSwitch().asFlow(), 8)
    val fwChecksumFlow: Flow<Int> =
        FlowMapper(deviceCommManager.getDeviceFwChecksum().asFlow(), 8) as Flow<Int>
    val ancGainFlow =
        FlowMapper(deviceCommManager.getDeviceAncGain().asFlow(), 8)
    val transparencyGainFlow =
        FlowMapper(deviceCommManager.getDeviceTransparencyGain().asFlow(), 8)
    val ancGainNumFlow =
        FlowMapper(deviceCommManager.getDeviceAncGainNum().asFlow(), 8)
    val transparencyGainNumFlow =
        FlowMapper(deviceCommManager.getDeviceTransparencyGainNum().asFlow(), 8)
    val remoteIxroVoFlow =
        FlowMapper(deviceCommManager.getDeviceRemoteIxroVo().asFlow(), 8)
    val leftIsMainSideFlow: Flow<Boolean> =
        FlowMapper(deviceCommManager.getDeviceLeftIsMainSide().asFlow(), 8) as Flow<Boolean>
    val productColorFlow =
        FlowMapper(deviceCommManager.getDeviceProductColor().asFlow(), 8)
    val spatialAudioModeFlow =
        FlowMapper(deviceCommManager.getDeviceSpatialAudioMode().asFlow(), 8)
    val multipointStatusFlow =
        FlowMapper(deviceCommManager.getDeviceMultipointStatus().asFlow(), 8)
    val multipointInfoFlow =
        FlowMapper(deviceCommManager.getDeviceMultipointInfo().asFlow(), 8)
    val voiceRecognitionStatusFlow =
        FlowMapper(deviceCommManager.getDeviceVoiceRecognitionStatus().asFlow(), 8)
    val ancFadeStatusFlow =
        FlowMapper(deviceCommManager.getDeviceAncFadeStatus().asFlow(), 8)
    val bassEngineStatusFlow =
        FlowMapper(deviceCommManager.getDeviceBassEngineStatus().asFlow(), 8)
    val bassEngineValueFlow =
        FlowMapper(deviceCommManager.getDeviceBassEngineValue().asFlow(), 8)
    val bassEngineRangeFlow =
        FlowMapper(deviceCommManager.getDeviceBassEngineRange().asFlow(), 8)
    val leAudioBisListFlow =
        FlowMapper(deviceCommManager.getDeviceLeAudioBisList().asFlow(), 8)
    val productIdFlow =
        FlowMapper(deviceCommManager.getDeviceProductId().asFlow(), 8)
    val antiWindNoiseFlow =
        FlowMapper(deviceCommManager.getDeviceAntiWindNoise().asFlow(), 8)
    val capacitiesFlow =
        FlowMapper(deviceCommManager.getDeviceCapacities().asFlow(), 8)
    val deviceIdFlow =
        FlowMapper(deviceCommManager.getDeviceId().asFlow(), 8)

    /**
     * Keyed by request command byte; RequestResultCallback removes a command's entry when that
     * request completes or times out. JvmField exposes it to Java as a plain public field.
     */
    @JvmField
    val requestCallbacks = LinkedHashMap<Byte, Any>()

    /**
     * Passes the request on without a callback, so this call neither waits for nor returns a
     * reply.
     */
    override fun sendRequest(request: Request) {
        deviceCommManager.sendRequest(request)
    }

    /**
     * Suspends until RequestResultCallback resumes the continuation with the device payload, or
     * with a CustomTimeoutException when the manager reports a timeout; suspendWithTimeout also
     * bounds the wait by TimeoutConstants.timeout.
     */
    override suspend fun sendAndAwait(request: Request): Any =
        suspendWithTimeout(TimeoutConstants.timeout) { continuation ->
            deviceCommManager.sendRequestWithCallback(
                request,
                RequestResultCallback(continuation, this@GalvozoDeviceFlows),
            )
        }

    /**
     * command.toInt() sign-extends, so for example byte 0xFE arrives as -2 and 0xF0 as -16, which
     * is why two branches use negative values. Each value appears once, so the branch order does
     * not matter.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> findFlow(command: Byte): Flow<T> {
        // always query the corresponding data before returning the flow
        return (when (command.toInt()) {
            // The final cast to Flow<T> is unchecked, so a caller asking for the wrong T fails
            // only when the emitted values are used.
            1 -> powerFlow
            2 -> firmwareVersionFlow
            3 -> deviceNameFlow
            5 -> keySettingsFlow
            6 -> volumeFlow
            7 -> playStateFlow
            8 -> workModeFlow
            9 -> inEarStatusFlow
            10 -> languageFlow
            11 -> autoAnswerFlow
            12 -> ancModeFlow
            29 -> ancFadeStatusFlow
            19 -> ancGainNumFlow
            20 -> transparencyGainNumFlow
            17 -> ancGainFlow
            18 -> transparencyGainFlow
            13 -> isTwsFlow
            14 -> twsConnectedFlow
            15 -> ledSwitchFlow
            25 -> multipointStatusFlow
            26 -> multipointInfoFlow
            28 -> voiceRecognitionStatusFlow
            30 -> bassEngineStatusFlow
            31 -> bassEngineValueFlow
            32 -> bassEngineRangeFlow
            55 -> leAudioBisListFlow
            36 -> productIdFlow
            -16 -> antiWindNoiseFlow
            -2 -> capacitiesFlow
            24 -> spatialAudioModeFlow
            16 -> fwChecksumFlow
            22 -> leftIsMainSideFlow
            23 -> productColorFlow
            4 -> eqSettingFlow
            21 -> remoteIxroVoFlow
            40 -> deviceIdFlow
            else -> {
                // Any command without a branch, such as 27 or 33, throws here before any request
                // is sent.
                throw IllegalStateException("No flow found for command $command")
            }
        } as Flow<T>).also {
            // Runs only after a flow is found and suspends findFlow until the device answers, so
            // the caller receives the flow only once the query has completed. A failure resuming
            // sendAndAwait propagates out of findFlow, and no flow is returned.
            sendAndAwait(DeviceInfoRequest(command))
        }
    }
}
