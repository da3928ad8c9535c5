/*
 * Packs many small callbacks into one zero-argument function object: kind picks the branch, and
 * receiver and payload are cast to whatever that branch needs. Some branches build dependency or
 * HTTP client objects, and some unregister a callback from a manager, scanner or connectivity
 * service. Others update view-model state or navigate, and a few run lookups over serial
 * descriptors, a hashed set or a slot table. The class keeps no state beyond its three constructor
 * values, so every invoke re-runs its branch. A receiver or payload of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.di8

import agents.AccountDetailsDependencies
import agents.AudioAppManifestDependencies
import android.content.Context
import android.net.ConnectivityManager
import app.adapters.ServiceAdapter
import agent.state.FeatureRepositoryDeps
import app.api.ApiBuilderHelper
import app.assistant2.AssistantFragment
import app.assistant2.AssistantViewModel
import app.jalvivel.ApiConfig
import app.jalvivel.FeatureRemoteDependencies
import app.welnoza.MiscDependencies
import app.jalvivel.NetworkDependencies
import app.jalvivel.RootDependencies
import app.jalvivel.ServiceLocator
import auth.FeatureAuthenticator
import app.bluetooth.scan.BleScanCallback
import app.bluetooth.scan.ScannerHolder
import app.appkit2.FeatureId as AppFeature
import app.config.BuildEnvironment
import app.appkit2.UpgradeExperience
import app.container.ServiceContainer
import app.jalvivel.CoreDependencies
import app.device6.HearingModePlugin
import app.device6.JieLiBassPlugin
import app.device6.RcspEventRouter
import app.device6.SessionEventCallback
import app.device6.TelephonyPlugin
import app.device6.VoiceModeCallback
import app.dispatch9.TypedDispatcher
import app.environment2.NetworkAvailabilityCallback
import ixrovo.IxroVoStore
import app.experience.storage.OnboardingStore
import app.fota4.FotaViewModel
import app.injection.CacheLoggingListener
import app.model.Product
import app.navigation.NavigationExtensions
import app.telvavio.RcspCommandManager
import app.region.analytics.RegionSelectionAnalyticsCoroutine
import app.region.RegionSelectionNextDirections
import app.region.model.Region
import app.flow6.DownloadSource
import app.session.AppSession
import app.shortcut.ShortcutActionModel
import app.shortcuts.ShortcutViewModel
import app.shortcuts.ShortcutsEditState
import app.state.AppStateChecks
import app.voice.ApiServices
import com.rentenia.earbuds.presentation.onboarding.region.RegionSelectionFragment
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonNames

/**
 * Kinds 0 to 28 select a named branch. Every other value, negatives included, falls to the final
 * selection-update branch.
 */
class ServiceSwitchFactory(val kind: Int, val receiver: Any?, val payload: Any?) : () -> Any? {

    /**
     * Shortcut for kind 7: the context becomes receiver and the store becomes payload, so invoke
     * reads the store's settingsName DataStore.
     */
    constructor(store: IxroVoStore, context: Context) : this(7, context, store)

    /**
     * Returns Unit for branches that only act; otherwise it returns the object built or looked up.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Passes qv.b_2.C the file name held by the DataStoreProperty, not the delegate
                // itself.
                val context = receiver as Context
                return qv.b_2.C(context, (payload as DataStoreProperty).name)
            }
            1 -> {
                val enumSerializer = receiver as dx.y_2
                val elements = enumSerializer.a_3
                // The builder is named by payload and sized up front with the element count.
                val builder: dx.d0_2 = dx.x_2(payload as String, elements.size)
                for (element in elements) {
                    // Each element's name goes to j with false, in the order of a_3.
                    builder.j(element.name, false)
                }
                return builder
            }
            2 -> {
                // Visits every occupied slot of the set, eight metadata bytes per group
                val set = receiver as v.G_2
                val keys = set.b
                val arr = set.a
                // Only groups 0 through arr.size - 2 are scanned. If arr has fewer than two longs,
                // nothing is visited and Unit is returned.
                val max = arr.size - 2
                if (max >= 0) {
                    var i = 0
                    while (true) {
                        var mask = arr[i]
                        // This tests all eight bytes of the long at once. A group that equals the
                        // constant after masking is skipped without reading its bytes.
                        if ((((mask.inv() shl 7) and mask) and -9187201950435737472L) != -9187201950435737472L) {
                            // (i - max).inv() is negative only when i equals max, so ushr 31
                            // yields 1 just for the final group. For example, with max 1, last is
                            // 8 at i 0 and 7 at i 1.
                            val last = 8 - ((i - max).inv().ushr(31))
                            for (slot in 0 until last) {
                                // The low byte is tested and then shifted away. A byte below 128
                                // (top bit clear) sends the key at index i * 8 + slot to the
                                // payload's z.
                                if ((mask and 255L) < 128L) {
                                    (payload as e0.x_2).z(keys[(i shl 3) + slot])
                                }
                                mask = mask shr 8
                            }
                            // A short final group ends the scan as soon as its bytes have been
                            // read.
                            if (last != 8) break
                        }
                        if (i == max) break
                        i++
                    }
                }
                return Unit
            }
            3 -> {
                // The upgrade experience is tracked first, and only then is the fragment
                // dismissed.
                val viewModel = receiver as AssistantViewModel
                viewModel.xpCore.track(UpgradeExperience(AppFeature.EXTENDED_NATIVE_ASSISTANT.id))
                (payload as AssistantFragment).dismiss()
                return Unit
            }
            4 -> {
                return NotifiableCharacteristicInternal.stopNotification(
                    receiver as NotifiableCharacteristicInternal,
                    payload as GattCommandDispatcher
                )
            }
            5 -> {
                // Maps names to element indices for a serial descriptor; LinkedHashMap keeps
                // insertion order.
                val builder = LinkedHashMap<String, Int>()
                val json = payload as ex.c_2
                val caseInsensitive = json.a.m
                val descriptor = receiver as bx.g_2
                // Names are lowercased with Locale.ROOT only when json.a.m is true and the
                // descriptor kind is bx.i_2.h. Otherwise names pass through unchanged.
                val insensitive = caseInsensitive && descriptor.getKind() == bx.i_2.h
                fx.i_2.l(descriptor, json)
                val size = descriptor.d()
                for (i in 0 until size) {
                    // For each element, the JsonNames annotation picked by bv.o_2.V0 supplies
                    // extra names, and each one is handed to fx.i_2.c with the element index.
                    val jnList = descriptor.f(i).filterIsInstance<JsonNames>()
                    val annotation = bv.o_2.V0(jnList) as JsonNames?
                    val alternativeNames = annotation?.names
                    if (alternativeNames != null) {
                        for (originalName in alternativeNames) {
                            val name = if (insensitive) originalName.lowercase(Locale.ROOT) else originalName
                            fx.i_2.c(builder, descriptor, name, i)
                        }
                    }
                    // The element's own serial name is passed to c only in the lowercasing case;
                    // when case is kept it is skipped. For example, element 2 named Volume is
                    // passed as volume with index 2.
                    val serialName = if (insensitive) descriptor.e(i).lowercase(Locale.ROOT) else null
                    if (serialName != null) {
                        fx.i_2.c(builder, descriptor, serialName, i)
                    }
                }
                // An empty map is replaced by bv.w_2.a.
                return if (builder.isEmpty()) bv.w_2.a else builder
            }
            6 -> {
                // The payload exception is forwarded to the view model's handleError.
                val exception = payload as Exception
                (receiver as FotaViewModel).handleError(exception)
                return Unit
            }
            7 -> {
                val store = payload as IxroVoStore
                // Reads the settingsName delegate with the context as thisRef and IxroVoStore's
                // first delegated property as the property.
                return store.settingsName.getValue(receiver as Context, IxroVoStore.delegates[0])
            }
            8 -> {
                // AppSession gets the context plus three values read from the container at call
                // time.
                val container = payload as ServiceContainer
                val featureConfig = container.featureConfig
                val eventLogger = container.eventLogger
                val coreDependencies = container.coreDependencies
                return AppSession(receiver as Context, featureConfig, eventLogger, coreDependencies)
            }
            // Asks the holder's scanner to stop scanning for the payload callback.
            9 -> {
                (receiver as ScannerHolder).scanner.stopScan(payload as BleScanCallback)
                return Unit
            }
            // Kinds 10 to 14 and 21 each detach the payload callback from the receiver's
            // rcspManager.
            10 -> {
                (receiver as JieLiBassPlugin).rcspManager.removeBTRcspEventCallback(payload as RcspEventRouter)
                return Unit
            }
            11 -> {
                (receiver as HearingModePlugin).rcspManager.removeBTRcspEventCallback(payload as VoiceModeCallback)
                return Unit
            }
            12 -> {
                (receiver as HearingModePlugin).rcspManager.removeBTRcspEventCallback(payload as VoiceModeCallback)
                return Unit
            }
            13 -> {
                (receiver as HearingModePlugin).rcspManager.removeBTRcspEventCallback(payload as RcspEventRouter)
                return Unit
            }
            14 -> {
                (receiver as TelephonyPlugin).rcspManager.removeBTRcspEventCallback(payload as SessionEventCallback)
                return Unit
            }
            15 -> {
                // Kinds 15 to 19 and 23 each construct a new dependency object from receiver and
                // payload on every invoke.
                return AccountDetailsDependencies(
                    (receiver as NetworkDependencies).accountDetailsApi,
                    payload as CoreDependencies
                )
            }
            16 -> {
                return AudioAppManifestDependencies(
                    (receiver as FeatureRemoteDependencies).audioAppManifestApi,
                    payload as CoreDependencies
                )
            }
            17 -> {
                val featureRepositoryApi = (payload as MiscDependencies).featureRepositoryApi
                return FeatureRepositoryDeps(receiver as CoreDependencies, featureRepositoryApi)
            }
            18 -> {
                return ApiConfig(
                    receiver as BuildEnvironment,
                    payload as String
                )
            }
            19 -> {
                return DownloadSource(
                    (receiver as RootDependencies).fileApi,
                    payload as CoreDependencies
                )
            }
            20 -> {
                // Configures an ix.H_2 builder and returns an ix.I_2 built from it. f is set and b
                // receives 30 seconds before anything else.
                val httpBuilder = ix.H_2()
                httpBuilder.f = true
                httpBuilder.b(30L, TimeUnit.SECONDS)
                val appContext = (receiver as ServiceLocator).appContext
                val cacheDir = File(appContext.context.cacheDir, "audio_app_manifest_cache")
                // The cache directory is audio_app_manifest_cache under the app cache directory,
                // with 10 * 1024 * 1024 = 10,485,760 as the second argument.
                httpBuilder.k_2 = ix.f_2(cacheDir, 10L * 1024 * 1024)
                httpBuilder.c(CacheLoggingListener(3))
                val environment = payload as BuildEnvironment
                val interceptors = httpBuilder.c
                // Request and response bodies are logged up to debug builds
                if (environment.ordinal <= BuildEnvironment.DEBUG.ordinal) {
                    // Every environment whose ordinal is at or below DEBUG's qualifies, so the
                    // declared order of BuildEnvironment decides which environments log.
                    val loggingInterceptor = xx.c_2(TypedDispatcher(17))
                    loggingInterceptor.a(xx.a_2.BODY)
                    interceptors.add(loggingInterceptor)
                }
                httpBuilder.d.add(ApiBuilderHelper(0))
                // ServiceAdapter(3) is appended after the optional logging entry, so it comes
                // later in the c list. ApiBuilderHelper(0) went into the separate d list.
                interceptors.add(ServiceAdapter(3))
                return ix.I_2(httpBuilder)
            }
            21 -> {
                (receiver as RcspCommandManager).rcspManager.removeBTRcspEventCallback(payload as RcspEventRouter)
                return Unit
            }
            22 -> {
                val connectivity = receiver as ConnectivityManager
                // Android throws IllegalArgumentException if this callback is not currently
                // registered.
                connectivity.unregisterNetworkCallback(payload as NetworkAvailabilityCallback)
                return Unit
            }
            23 -> {
                return FeatureAuthenticator(
                    (receiver as ApiServices).aiService(),
                    payload as String
                )
            }
            24 -> {
                // Finds the group or slot that holds the payload and collects what it refers to
                val composition = (receiver as q0.b_2).a
                // bv.v_2.a is returned unchanged when composition.C is false or nothing matches.
                var result: Any? = bv.v_2.a
                if (composition.C) {
                    val slotTable = composition.c
                    // The reader is closed with c() in finally, so it is released even if an
                    // exception is thrown during the search.
                    val reader = slotTable.i()
                    var match: q0.f_2? = null
                    try {
                        var group = 0
                        // Groups are walked from 0 up to slotTable.b. For a group that passes l,
                        // its node is compared first; then every slot of the group is compared.
                        search@ while (group < slotTable.b) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                // Matching uses identity: either the value itself or the a field
                                // of an e0.z0_2 that holds it. A node match records a null slot.
                                if (node === payload || (node as? e0.z0_2)?.a === payload) {
                                    match = q0.f_2(group, null)
                                    break
                                }
                            }
                            val groups = reader.b
                            val start = e0.G0_2.c(group, groups)
                            val next = group + 1
                            // Each group has a five-int record in groups, and index 4 of the next
                            // group's record bounds this group's slots; the last group ends at
                            // reader.e. For example, start 10 and groups[4 * 5 + 4] = 14 give
                            // group 3 four slots, 0 to 3.
                            val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                            for (slot in 0 until slotCount) {
                                val value = reader.h(group, slot)
                                if (value === payload || (value as? e0.z0_2)?.a === payload) {
                                    match = q0.f_2(group, slot)
                                    // The labeled break leaves both loops on the first match, so
                                    // earlier groups win over later ones.
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        reader.c()
                    }
                    if (match != null) {
                        val matchGroup = match.a
                        val matchSlot = match.b
                        // C is checked again and a fresh reader is opened because the search
                        // reader is already closed. If C is now false, result keeps its initial
                        // value.
                        if (composition.C) {
                            val matchReader = slotTable.i()
                            try {
                                result = m9.g_2.z(matchReader, matchGroup, matchSlot)
                            } finally {
                                matchReader.c()
                            }
                        }
                        // The collected value is combined with composition.H() through bv.o_2.P0.
                        result = bv.o_2.P0(composition.H() as Iterable<*>, result as Collection<*>)
                    }
                }
                return result
            }
            25 -> {
                val region = (payload as e0.Z_2).getValue() as Region
                // The region is stored first. Then the analytics coroutine is handed to Mw.C_2.A
                // with the fragment, and only then does navigation run.
                val fragment = receiver as RegionSelectionFragment
                (fragment.onboardingPreferences as OnboardingStore).setSelectedRegion(region)
                Mw.C_2.A(fragment, null, null, RegionSelectionAnalyticsCoroutine(fragment, null), 3)
                val hasConnectedDevice = AppStateChecks.hasConnectedDevice(fragment.appStateRepository.currentState(), false)
                val selectedRegionDetected = AppStateChecks.isRegionDetected(fragment.appStateRepository.currentState())
                // A connected device with no detected region goes to the destination id passed to
                // W3.a_2; every other combination goes to RegionSelectionNextDirections.
                if (hasConnectedDevice && !selectedRegionDetected) {
                    NavigationExtensions.navigateSafely(fragment, W3.a_2(2131363106))
                } else {
                    NavigationExtensions.navigateSafely(fragment, RegionSelectionNextDirections())
                }
                return Unit
            }
            // Kinds 26 and 27 forward the payload to the callback held as receiver.
            26 -> {
                (receiver as (Region) -> Unit).invoke(payload as Region)
                return Unit
            }
            27 -> {
                (receiver as (Product) -> Unit).invoke(payload as Product)
                return Unit
            }
            28 -> {
                val viewModel = receiver as ShortcutViewModel
                val stateVal = viewModel.currentState().mode
                // The label is replaced only in edit mode with a selection whose first is
                // non-null. In any other state the call does nothing.
                if (stateVal is ShortcutsEditState) {
                    if (stateVal.selection?.first != null) {
                        viewModel.updateState(
                            viewModel.currentState().copy(
                                mode = stateVal.copy(label = payload as String)
                            )
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Handles every kind not listed above. Under the same edit-mode condition as kind
                // 28, it keeps the selection's first and replaces the second with the payload
                // action.
                val viewModel = receiver as ShortcutViewModel
                val stateVal = viewModel.currentState().mode
                if (stateVal is ShortcutsEditState) {
                    val selection = stateVal.selection
                    if (selection?.first != null) {
                        val state = viewModel.currentState()
                        viewModel.updateState(
                            state.copy(
                                mode = stateVal.copy(
                                    selection = Pair(selection.first, payload as ShortcutActionModel)
                                )
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
