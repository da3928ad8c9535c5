/*
 * Performs one deferred operation picked by an integer opcode, casting the two untyped constructor
 * values to the types that branch needs. Opcode 5 delivers a messaging intent: it queues the
 * incoming intent on the shared ComponentHolder, resolves and caches the target service class name
 * there, then starts the service and returns a status code. Opcodes 3 and 4 read and write a
 * protobuf message in a FileCache. The remaining opcodes hand the values to a device manager, a
 * repository or a static SDK helper and return its result. Opcodes are tested one after another,
 * and any value with no branch falls through to the last call.
 */
package app.connection

import cache.FileCache
import debug.DebugLog
import app.holder2.DeviceManager
import app.core.holder.TaggedHolder
import io.RepositoryModule2
import components.ComponentHolder
import messaging.WakefulStarter
import repository.DeviceRepository
import com.rentenia.sdk.android.api.audio.data.transparencyGain.RaceTransparencyGainRequestDataProvider
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.feature.AudioApiFacade
import com.rentenia.sdk.android.api.bass.data.BassRequestDataProvider
import com.rentenia.sdk.android.api.bass.feature.BassApiFacade
import com.rentenia.sdk.android.api.device.DeviceApiFacade
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.sidetone.feature.SideToneTransportRepository
import com.rentenia.sdk.android.api.sidetone.feature.domain.RaceSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource
import com.rentenia.sdk.android.api.spatialAudio.SpatialAudioTransportRepository
import com.rentenia.sdk.android.api.spatialAudio.usecase.SetSpatialModeUseCase
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiRaceDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyApiFacade
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerUserIdUseCase
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.transport.IRequest
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.ArrayDeque
import java.util.concurrent.Callable

/** Computes one of several deferred results from [first] and [second], chosen by [opcode]. */
class ActionCallable(
    private val opcode: Int,
    private val first: Any,
    private val second: Any
) : Callable<Any?> {

    /**
     * Every branch returns at once, and a value of the wrong type fails its cast with
     * ClassCastException. Opcodes 0 through 28 each have a branch, so only other values (for
     * example 29 or -1) reach the partner user-id call at the end.
     */
    override fun call(): Any? {
        if (opcode == 5) {
            val context = first as Context
            val intent = second as Intent
            val instance = ComponentHolder.getInstance()
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Starting service")
            }
            (instance.pendingIntents as ArrayDeque<Intent>).offer(intent)
            val intent2 = Intent("com.google.firebase.MESSAGING_EVENT")
            intent2.setPackage(context.getPackageName())

            var className: String? = null
            // Holding the holder's lock means concurrent calls resolve the service name once and
            // then all read the same cached value from primary.
            synchronized(instance) {
                // The cached name is reused when present. Resolution below runs only while primary
                // is still null, and every failure path leaves it null, so a later call tries
                // again.
                val currentName = instance.primary as String?
                if (currentName != null) {
                    className = currentName
                } else {
                    val resolveInfo = context.getPackageManager().resolveService(intent2, 0)
                    if (resolveInfo != null) {
                        val serviceInfo = resolveInfo.serviceInfo
                        if (serviceInfo != null) {
                            // A service is accepted only if it is declared in this app's own
                            // package and has a name; anything else is logged and not cached.
                            if (context.getPackageName() == serviceInfo.packageName && serviceInfo.name != null) {
                                // A relative name is joined to the package name: package
                                // "com.example" and name ".MsgService" give
                                // "com.example.MsgService".
                                if (serviceInfo.name.startsWith(".")) {
                                    instance.primary = context.getPackageName() + serviceInfo.name
                                } else {
                                    instance.primary = serviceInfo.name
                                }
                                className = instance.primary as String?
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                                className = null
                            }
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                            className = null
                        }
                    } else {
                        Log.e(
                            "FirebaseMessaging",
                            "Failed to resolve target intent service, skipping classname enforcement"
                        )
                        className = null
                    }
                }
            }

            // With no class name, intent2 stays implicit and is limited only by the package set
            // earlier.
            if (className != null) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Restricting intent to a specific service: $className")
                }
                intent2.setClassName(context.getPackageName(), className)
            }

            try {
                // The wakeful start is used only when the holder reports the wake lock permission;
                // otherwise the service is started directly and a debug note is logged.
                val componentName: ComponentName? = if (instance.hasWakeLockPermission(context)) {
                    WakefulStarter.startWakefulService(context, intent2)
                } else {
                    val component = context.startService(intent2)
                    Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    component
                }
                // A non-null component means the service started and the result is -1. A null
                // component returns 404.
                return if (componentName == null) {
                    Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                    404
                } else {
                    -1
                }
            } catch (e: SecurityException) {
                // A SecurityException while starting the service returns 401.
                Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                return 401
            } catch (e: IllegalStateException) {
                // An IllegalStateException returns 402; the log treats it as a start refused while
                // the app is in the background.
                Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                return 402
            }
        }

        // Opcodes 6 through 28 all follow one pattern: cast first to an SDK class, pass it with
        // second to a static helper on that class, and return the helper's result unchanged.
        if (opcode == 6) {
            val rpcData = first as RaceTransparencyGainRequestDataProvider
            return RaceTransparencyGainRequestDataProvider.applySetTransparency(rpcData, second as Filter)
        }

        if (opcode == 18) {
            val rpcApi = first as SpatialAudioTransportRepository
            return SpatialAudioTransportRepository.forSetMode(rpcApi, second as SpatialAudioSourceMode)
        }

        if (opcode == 15) {
            val facade = first as RaceSideToneDataSource
            return RaceSideToneDataSource.setPartnerState(facade, second as State)
        }

        // Here second must be the third-party entity State, not the common State taken by opcodes
        // 15, 13, 9 and 22. Passing the other type fails the cast.
        if (opcode == 25) {
            val rpcDataProv = first as MimiSetAgentStateUseCase
            return MimiSetAgentStateUseCase.sendState(
                rpcDataProv,
                second as com.rentenia.sdk.android.api.thirdParty.entity.State
            )
        }

        if (opcode == 17) {
            val raceTransparencyGainRequestDataProvider = first as RpcSideToneDataSource
            return RpcSideToneDataSource.setGainLocalOf(raceTransparencyGainRequestDataProvider, second as Gain)
        }

        if (opcode == 16) {
            val raceTransparencyGainRequestDataProvider2 = first as RaceSideToneDataSource
            return RaceSideToneDataSource.setPartnerGain(raceTransparencyGainRequestDataProvider2, second as Gain)
        }

        if (opcode == 20) {
            val requestDataProvider = first as MimiRaceDataSource
            return MimiRaceDataSource.buildSetUserIdCall(requestDataProvider, second as String)
        }

        if (opcode == 21) {
            val requestDataProvider2 = first as MimiRaceDataSource
            // This takes the model.mimi MimiPreset, while opcodes 24 and 27 take the third-party
            // entity MimiPreset.
            return MimiRaceDataSource.buildSetPresetCall(requestDataProvider2, second as MimiPreset)
        }

        if (opcode == 24) {
            val facade2 = first as MimiSetAgentPresetUseCase
            return MimiSetAgentPresetUseCase.sendPreset(
                facade2,
                second as com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
            )
        }

        if (opcode == 27) {
            val rpcApi2 = first as MimiSetPartnerPresetUseCase
            return MimiSetPartnerPresetUseCase.sendPreset(
                rpcApi2,
                second as com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
            )
        }

        if (opcode == 12) {
            val facade3 = first as FotaApiFacade
            // The settings type here is model.fota.FotaSettings, unlike the domain FotaSettings
            // taken by opcode 11.
            return FotaApiFacade.callStartUpdate(
                facade3,
                second as com.rentenia.sdk.android.api.model.fota.FotaSettings
            )
        }

        if (opcode == 7) {
            val facade4 = first as AudioApiFacade
            return AudioApiFacade.invokeSetANCFilter(facade4, second as FilterState)
        }

        if (opcode == 22) {
            val rpcDataProv2 = first as MimiRaceDataSource
            return MimiRaceDataSource.buildSetStateCall(rpcDataProv2, second as State)
        }

        if (opcode == 28) {
            val useCase = first as MimiSetPartnerStateUseCase
            return MimiSetPartnerStateUseCase.sendState(
                useCase,
                second as com.rentenia.sdk.android.api.thirdParty.entity.State
            )
        }

        if (opcode == 11) {
            val facade5 = first as LorvevelFotaProvider
            return LorvevelFotaProvider.createSettingsSingle(facade5, second as FotaSettings)
        }

        if (opcode == 13) {
            val facade6 = first as SideToneTransportRepository
            return SideToneTransportRepository.setStateSingle(facade6, second as State)
        }

        if (opcode == 9) {
            val facade7 = first as BassApiFacade
            return BassApiFacade.setBassState(facade7, second as State)
        }

        if (opcode == 19) {
            val useCase2 = first as SetSpatialModeUseCase
            // Opcode 19 needs the entity SpatialAudioSourceMode, while opcode 18 takes the one
            // from model.spatialAudio.
            return SetSpatialModeUseCase.buildSetModeFlow(
                useCase2,
                second as com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
            )
        }

        if (opcode == 14) {
            val facade8 = first as SideToneTransportRepository
            return SideToneTransportRepository.setGainSingle(facade8, second as Gain)
        }

        if (opcode == 10) {
            val facade9 = first as DeviceApiFacade
            return DeviceApiFacade.callSetDeviceName(facade9, second as String)
        }

        if (opcode == 26) {
            val useCase3 = first as MimiSetAgentUserIdUseCase
            return MimiSetAgentUserIdUseCase.sendUserId(useCase3, second as String)
        }

        if (opcode == 23) {
            val useCase4 = first as LatencyApiFacade
            return LatencyApiFacade.setLatencyMode(useCase4, second as LatencyMode)
        }

        if (opcode == 8) {
            val requestDataProv3 = first as BassRequestDataProvider
            return BassRequestDataProvider.fetchBassData(requestDataProv3, second as IRequest)
        }

        if (opcode == 0) {
            // In this branch the roles are swapped: second is the interactor and first is the
            // manager that handles it.
            val interactor = second as DeviceInteractor
            return (first as DeviceManager).handleDevice(interactor)
        }

        if (opcode == 1) {
            val holder = first as TaggedHolder
            // The manager is read from the holder's deviceManager field, not taken from first
            // directly, and the address in second is passed with the literal false.
            return (holder.deviceManager as DeviceManager).onConnected(second as String, false)
        }

        if (opcode == 2) {
            val module = first as RepositoryModule2
            return (module.repository as DeviceRepository).findDevice(second as String)
        }

        // The read and the opcode 4 write lock the same FileCache instance, so a read never sees a
        // half-written file from a write on that instance.
        if (opcode == 3) {
            val cache = first as FileCache
            val parser = second as Parser<*>
            synchronized(cache) {
                // The result is the parsed message, or null when the file does not exist yet or
                // its bytes are not a valid message. Any other I/O error propagates to the caller.
                return try {
                    // use closes the stream even when parsing throws.
                    cache.context.openFileInput(cache.fileName).use<FileInputStream, Any?> { inputStream ->
                        parser.parseFrom(inputStream) as AbstractMessageLite<*, *>
                    }
                } catch (e: InvalidProtocolBufferException) {
                    DebugLog.warn("Recoverable exception while reading cache: " + e.message)
                    null
                } catch (e: FileNotFoundException) {
                    DebugLog.warn("Recoverable exception while reading cache: " + e.message)
                    null
                }
            }
        }

        if (opcode == 4) {
            val cache = first as FileCache
            val message = second as GeneratedMessageLite<*, *>
            synchronized(cache) {
                // Mode 0 is Context.MODE_PRIVATE, which replaces the whole file with the new
                // bytes. Write errors are not caught and reach the caller.
                cache.context.openFileOutput(cache.fileName, 0).use { outputStream ->
                    outputStream.write(message.toByteArray())
                }
            }
            // The same message object is returned so the caller gets back what it stored.
            return message
        }

        // Fallback for any opcode without a branch: first must be the partner user-id use case and
        // second a String.
        val rpcApi4 = first as MimiSetPartnerUserIdUseCase
        return MimiSetPartnerUserIdUseCase.sendUserId(rpcApi4, second as String)
    }
}
