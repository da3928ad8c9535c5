// Kind 12 is DataStore's own data-flow step: its State classes are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bridge.mapping

import android.bluetooth.BluetoothProfile
import app.bluetooth.scan.Success as ScanSuccess
import app.command.LanguageWakeWord
import app.command.VoiceConfiguration
import app.dashboard.DismissEvent
import app.dashboard.RedirectTarget
import app.display.DisplayViewShortcut
import app.display.DisplayViewState
import app.display.FotaStep
import app.display.ShortcutActionId
import app.di12.AppContainer
import app.events2.UserTestResultsChanged
import app.events2.UserYearOfBirthChanged
import app.gesture3.CalibrationState2
import app.levels.NotificationItem
import app.logging.Logger2
import app.playback.isReady
import app.playback.isStreaming
import app.plugins.ExperiencesEmpty
import app.plugins.ExperiencesFirst
import app.plugins.ExperiencesSecond
import app.plugins.ExperiencesThird
import app.plugins.ExperiencesEvent
import app.state5.AsyncState
import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import com.galvozo.devicemanager.models.DeviceBeacon
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import com.rentenia.feature.rentanex.data.database.DialogueMessageEntity
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.logger.SdkLog
import device.activation.ActivationState
import androidx.datastore.preferences.core.Preferences as a_2
import ixrovo.IxroVoStore
import headphone.playback.AppStateSnapshot
import headphone.playback.PlaybackIdle
import headphone.playback.PlaybackPaused
import headphone.playback.PlaybackReady
import headphone.playback.PlaybackStarting
import headphone.playback.PlaybackStopping
import headphone.playback.PlaybackUnknown
import headphone.playback.PlaybackWaiting
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.FlowCollector
import ota.OtaFailure
import ota.OtaFinishState
import ota.OtaIdleState
import ota.OtaProgressState
import ota.OtaRetryState
import ota.OtaStartState
import ota.OtaState

/**
 * Collector that maps, filters or forwards upstream values to [downstream];
 * the transformation applied is selected by [kind].
 */
class StreamMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, source: Any?, kind: Int) : this(downstream, kind)

    /**
     * Each call casts value to the type its kind expects, so a value of another type fails with
     * ClassCastException before anything reaches downstream. Filtering kinds may emit nothing, and
     * mapping kinds emit exactly one value. Because emit suspends, values reach downstream in
     * arrival order.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null result maps to none, and a result with neither mt nor ptt maps to empty.
            // Otherwise both ids are joined with a bar, and a missing side prints as "null". For
            // example, mt id 7 with no ptt gives TestIdentity("7|null").
            0 -> downstream.emit(
                (value as MimiTestResults?).let {
                    when {
                        it == null -> none
                        it.mt != null || it.ptt != null -> {
                            TestIdentity(
                                "${it.mt?.id}|${it.ptt?.id}"
                            )
                        }

                        else -> empty
                    }
                }
            )

            // This accepts the three values kind 0 emits and wraps a matching companion instance
            // in UserTestResultsChanged. The when has no else branch, so the compiler requires
            // none, empty and TestIdentity to cover every DeviceConnector.
            1 -> downstream.emit(
                UserTestResultsChanged(
                    when (value as DeviceConnector) {
                        none -> MgrListenerAdapter.Companion.instance
                        empty -> RentaNexViewModel.Companion.instance
                        is TestIdentity -> SheetViewModel.Companion.instance
                    }
                )
            )

            // A null user gives noUser. A user with a yearOfBirth wraps it in ServiceController,
            // and a user whose yearOfBirth is null gives unknown.
            2 -> downstream.emit(
                (value as MimiUser?).let {
                    if (it == null) {
                        noUser
                    } else {
                        it.yearOfBirth?.let(::ServiceController) ?: unknown
                    }
                }
            )

            // This mirrors kind 1 for the values kind 2 emits: each AuthClients case selects a
            // companion instance for UserYearOfBirthChanged, and there is no else branch.
            3 -> downstream.emit(
                UserYearOfBirthChanged(
                    when (value as AuthClients) {
                        noUser -> ActionCallback.Companion.instance
                        unknown -> CommandFallback.Companion.instance
                        is ServiceController -> ProgressCallback.Companion.instance
                    }
                )
            )

            // A null configuration, a null configuration field or null wakeWords all give an empty
            // list rather than null. Each wake word is cast to LanguageWakeWord, so an element of
            // another type throws.
            4 -> downstream.emit(
                (value as VoiceConfiguration?)?.configuration?.wakeWords
                    ?.map { (it as LanguageWakeWord).wakeWordName } ?: emptyList<String>())

            // An empty list passes only while a current experience exists. Because ||
            // short-circuits, the provider is queried only when the list is empty.
            5 -> {
                if (
                    (value as List<*>).isNotEmpty() || AppContainer.instance.getComponent().currentExperienceProvider.value.getCurrentExperience() != null
                ) {
                    downstream.emit(value)
                }
            }

            // Snapshots that are not ready are dropped, and ready ones pass unchanged.
            6 -> {
                if ((value as AppStateSnapshot).isReady()) {
                    downstream.emit(value)
                }
            }

            // This tests phase, while kinds 8 and 9 test status. A snapshot passes only when it is
            // ready and its phase is PlaybackIdle.
            7 -> {
                value as AppStateSnapshot
                if (value.isReady() && value.phase == PlaybackIdle) {
                    downstream.emit(value)
                }
            }

            // Every status except PlaybackUnknown passes.
            8 -> {
                if ((value as AppStateSnapshot).status != PlaybackUnknown) {
                    downstream.emit(value)
                }
            }

            // Only PlaybackStarting and PlaybackStopping pass. The two-element list is rebuilt on
            // every call.
            9 -> {
                if ((value as AppStateSnapshot).status in listOf(PlaybackStarting, PlaybackStopping)) {
                    downstream.emit(value)
                }
            }

            // Every state produces a Boolean, which is true only for CalibrationState2.ON.
            10 -> downstream.emit(
                (value as CalibrationState2) == CalibrationState2.ON)

            // Each entity becomes one NotificationItem with the same id, title, message and
            // createdAt, in input order, and an empty list emits an empty list.
            11 -> downstream.emit(
                (value as List<NotificationMessageEntity>)
                    .map {
                        NotificationItem(
                            it.id,
                            it.title,
                            it.message,
                            it.createdAt
                        )
                    }
            )

            // A ReadException state rethrows the throwable it holds and Data forwards its value.
            // Every other state (UnInitialized, Final) fails with IllegalStateException.
            12 -> when (val state = value) {
                is ReadException<*> -> throw state.readException
                is Data<*> -> downstream.emit(state.value)
                else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }

            // Empty lists are dropped, and non-empty lists pass as they are.
            13 -> {
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            // A value equal to DismissEvent.INSTANCE is dropped, and every other RedirectTarget
            // passes.
            14 -> {
                if ((value as RedirectTarget) != DismissEvent.INSTANCE) {
                    downstream.emit(value)
                }
            }

            // Unlike kind 6, nothing is filtered: every snapshot yields its isStreaming flag.
            15 -> {
                downstream.emit(
                    (value as AppStateSnapshot).isStreaming())
            }

            // This uses an is check instead of a cast, so values of other types are dropped
            // silently instead of throwing.
            16 -> {
                if (value is ScanSuccess) {
                    downstream.emit(value)
                }
            }

            // The value is cast without a check, so non-ScanSuccess input throws here. A Pair of
            // beacon and scan result is emitted only when all three checks pass: the scan record
            // has bytes, the manufacturer data is a device beacon, and the beacon's agentId is 0.
            17 -> {
                value as ScanSuccess
                val scanResult = value.result
                val scanRecord = scanResult.scanRecord
                val beacon = if (scanRecord?.bytes != null) {
                    // 1602 is the manufacturer id whose specific data carries the beacon
                    val data = scanRecord.getManufacturerSpecificData(1602)
                    // getManufacturerSpecificData returns null when the record has no entry for
                    // that id, so isDeviceBeacon also receives null in that case.
                    if (DeviceBeacon.isDeviceBeacon(data)) {
                        // The log line is written before the agentId check, so a logged device can
                        // still be dropped.
                        SdkLog.d("BLTR: Found device ${scanResult.device.address} ${scanResult.device.name}")
                        // takeIf turns a beacon with a non-zero agentId into null, which skips the
                        // emit below.
                        DeviceBeacon(scanResult.device, scanResult.rssi, data)
                            .takeIf { beacon  -> beacon.agentId == 0  }
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (beacon != null) {
                    downstream.emit(Pair(beacon, scanResult))
                }
            }

            // This behaves the same as kind 13: only non-empty lists pass.
            18 -> {
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            // Only DISCONNECTED passes, so downstream sees disconnections and no other connection
            // state.
            19 -> {
                if ((value as ConnectionState) == ConnectionState.DISCONNECTED) {
                    downstream.emit(value)
                }
            }

            // Each known OtaState subtype maps to one FotaProgress. Any other subtype falls to
            // null and emits nothing. OtaRetryState always becomes Restart(1, 1), whatever the
            // retry state holds.
            20 -> {
                val progress = when (val state = value as OtaState) {
                    is OtaProgressState -> FotaProgress.Progress(state.percentage)
                    is OtaStartState -> FotaProgress.Started
                    is OtaFinishState -> FotaProgress.Completed
                    is OtaFailure -> FotaProgress.Error(state.errorCode, state.message)
                    is OtaIdleState -> FotaProgress.DeviceRebooting
                    is OtaRetryState -> FotaProgress.Restart(1, 1)
                    else -> null
                }
                if (progress != null) {
                    downstream.emit(progress)
                }
            }

            // The four experience events map one-to-one onto playback phases. The when has no else
            // branch, so these four must be every ExperiencesEvent.
            21 -> downstream.emit(
                when (value as ExperiencesEvent) {
                    ExperiencesEmpty -> PlaybackIdle
                    ExperiencesFirst -> PlaybackWaiting
                    ExperiencesSecond -> PlaybackPaused
                    ExperiencesThird -> PlaybackReady
                }
            )

            22 -> {
                // Only DEACTIVATED (the lost wake word) deactivates, so a null status counts as ACTIVATED. Every
                // change is logged at error level.
                val status = value as VoiceStreamState?
                Logger2.instance.error("VoiceControl | Voice Stream State changed to: $status")
                downstream.emit(
                    if (status == VoiceStreamState.DEACTIVATED) ActivationState.DEACTIVATED else ActivationState.ACTIVATED
                )
            }

            // A missing enabledKey counts as true, so a store that never wrote the key emits
            // enabled.
            23 -> {
                downstream.emit(
                    (value as a_2)[IxroVoStore.enabledKey] ?: true)
            }

            // mapNotNull keeps only DisplayViewShortcut items and carries each item's index
            // through. For example, [other, shortcut at index 3] yields a single FotaStep with
            // index 3.
            24 -> {
                downstream.emit(
                    (value as List<DisplayViewState>).mapNotNull {
                            if (it is DisplayViewShortcut) {
                                FotaStep(ShortcutActionId(it.display.id, it.shortcut.shortcutActionId), it.shortcut.config, it.index)
                            } else null
                    });
            }
            // This emits true while the AsyncState holds a value and false while it holds null.
            25 -> {
                downstream.emit((value as AsyncState<*>).value != null)
            }

            // Each profile that arrives emits its current list of connected devices.
            26 -> {
                downstream.emit((value as BluetoothProfile) .getConnectedDevices())
            }

            // This unwraps the AsyncState value, so null is forwarded whenever the state holds
            // none.
            27 -> {
                downstream.emit((value as AsyncState<*>).value)
            }

            // This behaves the same as kind 27: the held value, possibly null, is emitted as is.
            28 -> {
                downstream.emit((value as AsyncState<*>).value)
            }

            else -> {
                // Every kind not matched above lands here, including negative ones and any above
                // 28, so any other value must be a List<DialogueMessageEntity>. The messages come
                // out sorted by send time, not in input order.
                downstream.emit(
                    (value as List<DialogueMessageEntity>).map { it.dialogueMessage }.sortedWith(
                        compareBy { it.sentAt }
                    )
                )
            }
        }
    }
}
