/*
 * Provides three independent helpers for an owning DeviceInformationPlugin. One builds a
 * DeviceInfo from the owner's deviceConfig, one maps OTA exceptions to OtaState values, and one
 * emits a single flow built from a list of experience shortcut providers. No state is kept between
 * calls.
 */
package app.galvozo

import app.device.flow.CombinedFlow
import app.display.ExperienceSnapshot
import mimi.sdk.flow.FlowWrapper
import app.synozo.QuariDexManager
import app.zalviria.QuariDexShortcuts
import app.profile.cards.ProfileCardFlow
import app.shortcut.ShortcutProvider
import app.widget.toExperiencePair
import com.rentenia.plugins.galvozo.exception.NoUpdateRequiredException
import com.rentenia.plugins.galvozo.ota.OtaError
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import data.DatabaseTransactions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ota.OtaFailure
import ota.OtaIdleState
import ota.OtaState

class UpdateFlowLambda(
    private val owner: DeviceInformationPlugin
) {
    suspend fun invokeDeviceInfo(it: Int, bArr: ByteArray): DeviceInfo {
        val modelName = owner.deviceConfig.model.name

        val versionName = owner.deviceConfig.model.chipset.name

        // Takes the first manufacturerName entry, so a missing manufacturer or an empty list gives
        // an empty vendorId.
        val manufacturerName = owner.deviceConfig.model.manufacturer?.manufacturerName?.firstOrNull()
        val manufacturerName2 = manufacturerName ?: ""

        // The firmware version is "1.0." followed by the argument, so an argument of 7 gives
        // "1.0.7". The hardware version is fixed at "1.0.0".
        val version = "1.0.$it"

        return DeviceInfo(
            vendorId = manufacturerName2,
            productName = modelName,
            firmwareVersion = version,
            hardwareVersion = "1.0.0",
            serialNumber = DatabaseTransactions.encodeBytes(bArr, false),
            hardwareId = versionName
        )
    }

    suspend fun invokeErrors(collector: FlowCollector<OtaState>, th: Throwable) {
        // OtaError becomes OtaFailure, keeping its code and using an empty message when none is
        // set. NoUpdateRequiredException becomes OtaIdleState instead of a failure. Any other
        // throwable is rethrown to the caller.
        when (th) {
            is OtaError   -> {
                val code = th.code
                val message = th.message ?: ""
                collector.emit(
                    OtaFailure(
                        code,
                        message
                    )
                )
            }

            is NoUpdateRequiredException -> {
                collector.emit(OtaIdleState)
            }

            else          -> {
                throw th
            }
        }
    }

    suspend fun invokeFlows(collector: FlowCollector<Any?>, list: List<Pair<String, ShortcutProvider>>) {
        // An empty list gives a FlowWrapper over an empty list, and no CombinedFlow is built.
        val create = if (list.isEmpty()) {
            FlowWrapper(emptyList<Any?>(), 5)
        } else {
            val flows = list.map {
                val (experienceId, flow) = it
                val snapshot = ExperienceSnapshot(experienceId, flow.featureShortcutId, flow.config)
                // QuariDexShortcuts entries are driven by their feature repository's state, while
                // other providers use their experience pair.
                if (flow !is QuariDexShortcuts) {
                    val k   = flow.toExperiencePair(experienceId)
                    val pair = Pair(snapshot, k.second)
                    FlowWrapper(pair, 5)
                } else {
                    // The repository is looked up by the provider's featureId. Its state is
                    // wrapped twice in ProfileCardFlow, first with the provider and then with the
                    // snapshot.
                    val repository = QuariDexManager.getFeatureComponent(flow.featureId).dependencies().repositoryHolder.value.repository
                    val stateFlow = repository.state
                    val uiContent = ProfileCardFlow(stateFlow, flow, 15)
                    val k2 = ProfileCardFlow(uiContent, snapshot, 9)
                    k2
                }
            }

            // The per-entry flows keep the list's order inside the CombinedFlow that emitAll
            // forwards.
            CombinedFlow(flows.toList().toTypedArray(), 1)
        }

        collector.emitAll(create)
    }
}
