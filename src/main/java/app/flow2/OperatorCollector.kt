/*
 * Implements several flow operators and side effects in one collector, choosing the behaviour for
 * each emitted value by kind: distinct-until-changed, drop-while, running accumulation, a
 * preference lookup, delegation to FlowUtils.emitInContext, beacon-to-config matching, emitting a
 * RequestContinuation.runQuery result, list positioning, and a selection-state update. The three
 * untyped fields take different roles per kind, so each constructor fixes a kind and places its
 * arguments in the slots that branch reads. Where a kind keeps state between values, that state
 * sits in a Ref holder supplied by the creator and lasts across emits of one collection.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

import android.bluetooth.le.ScanResult
import androidx.room.Y_2
import app.galvozo.GalvozoDiscovery
import app.core2.FlowUtils
import app.core2.NullSafeCollector
import app.database.DatabaseTransactions
import app.prefs.PrefsKey
import app.prefs.PrefsSnapshot
import app.scanconfig.ScanConfigHolder
import app.security.keystore.RequestContinuation
import app.selection.SelectionState
import app.settings.SettingsStore
import app.state.MutableStateRef
import app.state.StateHolder
import app.threadcontext.ThreadContexts
import app.ui.ListReader
import com.galvozo.devicemanager.models.DeviceBeacon
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.bluetooth.ScanResult.SupportedDevice
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Collector whose behaviour is selected by [kind]; [downstream], [source] and [state]
 * hold whatever that behaviour needs.
 */
class OperatorCollector(
    @JvmField val kind: Int,
    @JvmField val downstream: Any?,
    @JvmField val source: Any?,
    @JvmField val state: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 1: source holds the matched flag and state holds the predicate; once the flag turns
     * true it stays true for this collector.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(1, downstream, matched, predicate)

    /**
     * Kind 2: source holds the operation and state the accumulator, whose starting element is
     * whatever the caller put there, possibly null.
     */
    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        downstream: FlowCollector<Any?>
    ) : this(2, downstream, operation, accumulator)

    /**
     * Kind 4: downstream is wrapped in NullSafeCollector, source keeps the context and state keeps
     * what ThreadContexts.elementsOf returns for it.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        4,
        NullSafeCollector(downstream, null),
        context,
        ThreadContexts.elementsOf(context)
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts the fields to the roles its constructor gave them, so if a kind is
        // paired with the wrong field values, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                // Passes a value on only when it is not equivalent to the previous one.
                val distinct = this.source as DistinctFlow
                val previous = this.state as Ref.ObjectRef<Any?>
                val last = previous.element
                // The first value always passes; later values pass only when predicate(last,
                // value) is false, e.g. with equality, 1,1,2,1 emits 1,2,1.
                if (last === FlowUtils.NO_VALUE || !distinct.predicate(last, value)) {
                    previous.element = value
                    (this.downstream as FlowCollector<Any?>).emit(value)
                }
            }

            1 -> {
                // Drops values until the predicate first fails, then passes everything on.
                val matched = this.source as Ref.BooleanRef
                if (matched.element) {
                    (this.downstream as FlowCollector<Any?>).emit(value)
                } else if (!(this.state as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    (this.downstream as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {
                // Emits the running accumulation.
                val accumulator = this.state as Ref.ObjectRef<Any?>
                // The operation gets the accumulator first, then the value, e.g. addition starting
                // from 0 over 1,2,3 emits 1,3,6.
                val mapped = (this.source as suspend (Any?, Any?) -> Any?).invoke(accumulator.element, value)
                accumulator.element = mapped
                (this.downstream as FlowCollector<Any?>).emit(accumulator.element)
            }

            3 -> {
                // The alias and the store's keys are passed to bv.B_2.O. Its result is used as a
                // PrefsKey, and whatever the snapshot returns for that key is emitted.
                val snapshot = value as PrefsSnapshot
                val keys = (this.source as SettingsStore).keys
                val alias = this.state as String
                val setting = snapshot.get(bv.B_2.O(alias, keys) as PrefsKey)
                (this.downstream as FlowCollector<Any?>).emit(setting)
            }

            4 -> FlowUtils.emitInContext(
                this.source as CoroutineContext,
                value,
                this.state,
                this.downstream as NullSafeCollector
            )

            // Emits a SupportedDevice for the first config whose model id attribute matches the
            // beacon data. If no config matches, nothing is emitted after the error is logged.
            5 -> {
                val pair = value as Pair<*, *>
                val beacon = pair.first as DeviceBeacon
                val scanResult = pair.second as ScanResult
                val configs = (this.source as ScanConfigHolder).configs
                val discovery = this.state as GalvozoDiscovery

                var matchedConfig: DeviceConfig? = null
                for (candidate in configs) {
                    val deviceConfig = candidate as DeviceConfig
                    SdkLog.d("BLTR: Device data: ${DatabaseTransactions.formatBytes(beacon.beaconData, true)}")

                    val attributes = (deviceConfig.pluginConfig?.attributes ?: emptyMap())
                    SdkLog.d("BLTR: ${attributes.entries.joinToString()}")

                    // A config without plugin attributes counts as no match. When attributes are
                    // present, they must hold a DataRange under modelIdRange and a ByteArray under
                    // modelId, or the cast throws.
                    val matches = deviceConfig.pluginConfig?.attributes?.let { attrs ->
                        val beaconData = beacon.beaconData
                        val modelIdRange = attrs["modelIdRange"] as DataRange
                        val modelId = attrs["modelId"] as ByteArray
                        val idScanAttribute = IdScanAttribute(modelIdRange, modelId)
                        SdkLog.d("BLTR: Scanned data ${DatabaseTransactions.formatBytes(beaconData, false)}")
                        idScanAttribute.match(beaconData)
                    } ?: false

                    if (matches) {
                        matchedConfig = deviceConfig
                        // The first match wins, so the order of the configs decides priority.
                        break
                    }
                }

                // The failure Result is later dropped by getOrNull, so no exception reaches
                // downstream, only the absence of an emit.
                val matchResult: Result<DeviceConfig> = if (matchedConfig == null) {
                    SdkLog.e("Failed to match any configuration for device ${beacon.bleName}: \n")
                    Result.failure(
                        MsdkException("No matching config found for device ${beacon.device.address}")
                    )
                } else {
                    Result.success(matchedConfig)
                }

                val supportedDevice = matchResult.map { config ->
                    SdkLog.e("BLTR: Found matching config, obfuscated device address ${beacon.btAddress}, ble address ${beacon.btAddress}")
                    SupportedDevice(
                        discovery.bluetoothAdapter.getRemoteDevice(beacon.btAddress)!!,
                        config,
                        scanResult.scanRecord
                    )
                }.getOrNull()

                if (supportedDevice != null) {
                    (this.downstream as FlowCollector<Any?>).emit(supportedDevice)
                }
            }

            6 -> {
                val next = this.downstream as FlowCollector<Any?>
                // The incoming value itself is unused; each one triggers runQuery with the stored
                // Y_2, the stored function and the flags true, false.
                val queryResult = RequestContinuation.runQuery(
                    this.source as Y_2,
                    this.state as Function1<Any?, Any?>,
                    true,
                    false
                )
                next.emit(queryResult)
            }

            7 -> {
                // Moves to the entry keyed by the given name, or to the first entry.
                val device = this.downstream as String
                val entries = this.source as ArrayList<*>
                // Searches for the first pair whose key equals the stored name. Here downstream
                // holds that name, not a collector. For example, b in [(a,…),(b,…)] gives 1, and
                // an absent name gives 0, even for an empty list.
                var index = -1
                for (i in entries.indices) {
                    if ((entries[i] as Pair<*, *>).first == device) {
                        index = i
                        break
                    }
                }
                if (index < 0) {
                    index = 0
                }
                ListReader.moveTo(this.state as ListReader, index)
            }

            else -> {
                // For any other kind, value must be a Boolean. True stores the StateHolder's
                // function applied to the selection's current and target values; false stores
                // false.
                val nextState = if (value as Boolean) {
                    val predicate = this.downstream as StateHolder
                    val currentState = this.state as SelectionState
                    (predicate.value as (Any?, Any?) -> Any?)
                        .invoke(currentState.current(), currentState.target.getValue()) as Boolean
                } else {
                    false
                }
                (this.source as MutableStateRef).setValue(nextState)
            }
        }
    }
}
