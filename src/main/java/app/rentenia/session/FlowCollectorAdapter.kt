/*
 * Routes values from many unrelated flows through one FlowCollector class. Each instance holds a
 * case number, a state object and a context object, and emit() picks its branch by the case
 * number. That branch then casts state and context to the types it expects. Most branches
 * transform the value with help from the context and pass the result on by calling emit on state,
 * which acts as the downstream collector. The others update a dialog, a WebView, a view, a shared
 * Ref or a callback instead. The casts are not checked against caseId, so constructor arguments
 * that do not fit the chosen branch throw a ClassCastException at the first emission.
 */
package app.rentenia.session

import android.bluetooth.BluetoothDevice
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.State
import androidx.core.view.isVisible
import analytics.ErrorAttributes
import app.flow8.ObserveAssignedShortcuts
import app.state5.AsyncState
import app.state5.Failure
import app.state5.StateObservable
import asyncstate.StateTarget
import app.audio6.AudioModel
import app.levels.BatteryLevel
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import com.rentenia.plugins.galvozo.eq.storage.EqSetting
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.logger.SdkLog
import app.rentenia.sync.DeviceSettingsCollector
import device.battery.BatteryEvent
import encoding.ByteFormatter
import ixrovo.EqRepository
import events.Events
import bridalio.BridaLioViewModel
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.mimi.sdk.core.model.tests.MimiTestResultIssueReason
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.profile.cards.ResultIssuesCardFragment
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl
import issues.IssueCollector
import issues.TestIssuesState
import app.command.model.LabeledItem
import app.device6.JieLiButtonPlugin
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.logging.Logger2
import luna.LunaStateObserver
import app.luna2.LunaStateRepository
import app.assistant3.LunaMessage
import app.assistant3.LunaState
import navigation.TestFlowEvent
import onboarding.DataHandler2
import app.core2.AttrColors as PlatformUtils
import profile.ProfileEvent
import app.dispatch8.ProfileViewModel
import profileanalytics.LoggedOutEvent
import profilestore.ProfileController
import ptt.NoResult
import ptt.PttResult
import app.profile.cards.PttResultShown
import savedshortcuts.ShortcutsProvider
import shortcutconfig.ActionButtonShortcut
import app.display.ExperienceSnapshot
import shortcutconfig.ParameterShortcut
import shortcutconfig.ShortcutAssignment
import shortcutconfig.SimpleShortcut
import shortcutmodel.ButtonTypeWrapper
import app.shortcut.ExtendedShortcutActionModel
import shortcuts2.ShortcutsRepository
import shortcutui.ResolvedActionButtonShortcut
import shortcutui.ResolvedParameterShortcut
import shortcutui.ResolvedShortcut
import shortcutui.ResolvedSimpleShortcut
import testresults.TestResultIssues
import tests.TestsState
import tests.TestsViewModel
import testsbinding.TestsBinding
import userstate.LoggedOutObserver
import userstate.UserState
import views.setOnClickDefault
import rentanex.model.RawEventForWebView
import app.device.session.DeviceWorker

/**
 * Flow collector whose handling of each emitted value is selected by [caseId];
 * [state] is usually the downstream collector and [context] the object the value is processed with.
 */
class FlowCollectorAdapter : FlowCollector<Any?> {
    /**
     * Cases 0 to 22 have their own branches. Any other number falls to the last branch, which
     * treats state as a StateObservable and context as a StateTarget.
     */
    val caseId: Int
    /**
     * Depending on caseId this is a downstream collector, a DeviceWorker, a Compose State holding
     * a WebView, a View, a Ref, a TestsViewModel or a List.
     */
    val state: Any?
    val context: Any?

    constructor(caseId: Int, state: Any?, context: Any?) {
        this.caseId = caseId
        this.state = state
        this.context = context
    }

    /**
     * Fixes the case to 1. The worker holds the dialog that branch builds, and onDismiss runs
     * whenever that dialog is dismissed.
     */
    constructor(worker: DeviceWorker, onDismiss: () -> Unit) {
        caseId = 1
        state = worker; context = onDismiss
    }

    /**
     * Case 20 handles only two states: Running and Idle. Any other TestsState is ignored.
     */
    private suspend fun handleState(value: Any?) {
        val st = value as TestsState
        val testsViewModel = state as TestsViewModel
        if (st is TestsState.Running) {
            // Navigation goes through the view model's current tests state, not through the
            // emitted value.
            testsViewModel.testsState.value.navigate(TestFlowEvent.TEST_FLOW)
        } else if (st == TestsState.Idle) {
            (context as TestsBinding).switchView.isEnabled = testsViewModel.properties.startState.hasStarted.value
        }
    }

    /**
     * Case 21 converts every saved entity through the provider and emits the whole list in one
     * emission, in the input order.
     */
    private suspend fun mapShortcuts(value: Any?) {
        val entities = value as List<SavedShortcutEntity>
        (state as FlowCollector<List<Any?>>).emit(entities.map { (context as ShortcutsProvider).toShortcut(it) })
    }

    /** Reports a state change to the observer when a previous, different state was seen. */
    suspend fun distinctUntilChanged(value: LunaState) {
        // The Ref persists across emissions, so the same instance must back every value this
        // adapter collects; the first value only seeds it.
        val previous = state as Ref.ObjectRef<LunaState?>
        val last = previous.element
        // Example: values A, A, B give no call for the first A because nothing is stored yet, no
        // call for the repeated A, and onStateChanged(A, B) for B.
        if (last != null && last != value) {
            (context as LunaStateObserver).onStateChanged(last, value)
        }
        // The value is stored even when nothing is reported, so the next comparison always uses
        // the latest value.
        previous.element = value
    }

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 converts each battery event into a level through the holder and forwards
                // it.
                val status = value as BatteryEvent
                val holder = context as BatteryRepositoryHolder
                (state as FlowCollector<BatteryLevel>).emit(holder.toBatteryLevel(status))
            }
            1 -> {
                // Case 1 hides any previous dialog first, so a new emission replaces the held
                // dialog instead of stacking another one.
                val result = value as UserState?
                (state as DeviceWorker).instance?.hide()
                // Stays null when the user state is null, which clears the worker's dialog
                // reference below.
                var created: AlertDialog? = null
                if (result != null) {
                    val apply2 = AlertDialog.Builder(
                        (state as DeviceWorker).componentFactory.context,
                        R.style.Theme_App_Dialogs_RoundedCorners
                    ).apply {
                        // The forced flag chooses between the two title and description resource
                        // pairs.
                        setTitle(if (result.forced) R.string.sdk_issues_found_title_pluralised else R.string.sdk_issues_not_found_title)
                        setMessage(if (result.forced) R.string.sdk_issues_found_description else R.string.sdk_issues_not_found_description)
                        // With a null listener the OK button just dismisses the dialog, and the
                        // dismissal then runs the listener set below.
                        setPositiveButton(R.string.dialog_ok, null)
                        // The context is cast only when the dialog is dismissed, so it must hold a
                        // no-argument function for as long as the dialog lives.
                        setOnDismissListener { (context as Function0<Unit>).invoke() }
                    }
                    // create() builds the dialog without showing it.
                    created = apply2.create()
                }
                (state as DeviceWorker).instance = created
            }
            2 -> {
                // This is a three-way mapping. True gives Enabled carrying the current
                // loggingEnabled value. False gives Active when logging is enabled and Inactive
                // otherwise.
                val enabled = value as Boolean
                val profileViewModel = context as ProfileViewModel
                val bl = enabled
                val result =
                    if (bl) ProfileEvent.Enabled(profileViewModel.loggingEnabled) else if (profileViewModel.loggingEnabled) ProfileEvent.Active else ProfileEvent.Inactive
                (state as FlowCollector<ProfileEvent>).emit(result)
            }
            3 -> {
                val data = value as RawEventForWebView
                // The WebView is read from the Compose state on each emission, so data arriving
                // while it is null is dropped, not queued.
                val value12 = (state as State<*>).value as WebView?
                if (value12 != null) {
                    Logger2.instance.debug("AAK | JsBridge | Sending data to JS: $data")
                    // The payload string runs directly as JavaScript, and no result callback is
                    // registered.
                    value12.evaluateJavascript(data.data, null)
                }
            }
            4 -> {
                // A null result becomes the NoResult object, so downstream always receives a
                // non-null PttResult.
                val result2 = value as MimiTestResults.MimiPTTTestResult?
                val pttResult = result2
                val source = if (pttResult != null)
                    PttResultShown(pttResult)
                else
                    null
                (state as FlowCollector<PttResult>).emit(source ?: NoResult)
            }
            5 -> {
                val warn = value as TestIssuesState?
                val value13 = context as ResultIssuesCardFragment

                // True means the card is hidden. That happens when there is no issues state, or
                // when the issues' timestamp equals the timestamp stored at the last hide.
                // Example: stored 1000 with issues at 1000 hides the card, issues at 2000 show it,
                // and no stored timestamp shows it.
                var warn2: Boolean
                if (warn == null) {
                    warn2 = true
                } else {
                    // The repository's preferences must be the concrete store implementation, or
                    // this cast throws.
                    val lastHiddenTestResultWarnTimestamp =
                        (value13.warnViewModel.value.repository.preferences as ProfilePreferencesStoreImpl).lastHiddenTestResultIssuesTimestamp
                    if (lastHiddenTestResultWarnTimestamp != null) {
                        warn2 = warn.timestamp == lastHiddenTestResultWarnTimestamp
                    } else {
                        warn2 = false
                    }
                }
                (state as View).visibility = if (warn2) View.GONE else View.VISIBLE
                if (warn != null) {
                    // Duplicate reasons are removed, so every count below is of distinct reasons.
                    val reasons = IssueCollector.collect(warn).toSet()
                    val elementOrNull = reasons.singleOrNull()
                    // A single reason supplies its own icon. Zero or several reasons fall back to
                    // the generic warning icon.
                    val icon = elementOrNull?.icon ?: R.drawable.ic_test_result_issues_warn
                    value13.issuesViewModel.apply {
                        content.iconView.setImageResource(icon)
                        content.cardView.setCardBackgroundColor(
                            PlatformUtils.getAttrColor(if (reasons.any { it.isError }) {
                                R.attr.colorError
                            } else {
                                R.attr.colorWarn
                            }, value13.requireContext())
                        )
                        content.titleView.text = if (elementOrNull != null) {
                            value13.resources.getString(elementOrNull.shortDescription)
                        } else {
                            // Used for zero or several reasons, with the count filled in. Example:
                            // three distinct reasons format the title with "3".
                            value13.resources.getString(R.string.test_results_unknown_issues_title, reasons.size.toString())
                        }
                        // The click listener is set again on every non-null emission and navigates
                        // from the fragment.
                        actionView.setOnClickDefault({ value13.navigate() })
                        // The action is hidden when more than one issue is shown
                        actionView.isVisible = reasons.size <= 1
                    }
                }
            }
            6 -> {
                // Each saved setting becomes one preset. It keeps its index and name, gets true as
                // the second argument, and has its bands built by the repository's preset factory.
                val settings = value as List<EqSetting>
                (state as FlowCollector<List<CoreEqualizerPreset>>).emit(settings.map { setting ->
                    val create = (context as EqRepository).presetFactory.create(setting.bands.toList())
                    CoreEqualizerPreset(
                        setting.presetIndex,
                        true,
                        setting.name,
                        create
                    )
                })
            }
            7 -> {
                // Completed and NotCompleted map directly. Stored asks the profile store and
                // treats a null answer as false.
                val event = value as DataHandler2
                val flag: Boolean
                when (event) {
                    is DataHandler2.Completed -> {
                        flag = true
                    }
                    is DataHandler2.NotCompleted -> {
                        flag = false
                    }
                    is DataHandler2.Stored -> {
                        flag = ((context as ProfileController).profileStore as ProfilePreferencesStoreImpl).isMimiUserOnboarded() ?: false
                    }
                }
                (state as FlowCollector<Boolean>).emit(flag)
            }
            8 -> {
                // Emits only the low-level verdict from the use case, not the level itself.
                val level = value as BatteryLevel
                (state as FlowCollector<Boolean>).emit((context as BridaLioViewModel).useCase.isLow(level))
            }
            9 -> {
                // The emitted value itself is ignored. Each emission just triggers a fresh
                // collection of device settings, and that result is forwarded.
                val worker = state as FlowCollector<Any?>
                val deviceValuesSettings =
                    (context as DeviceSettingsCollector).collectDeviceSettings()
                worker.emit(deviceValuesSettings)
            }
            10 -> {
                // Only the async state's value is read; a null value leads to a null issues state
                // being emitted.
                val results = (value as AsyncState<*>).value as MimiTestResults?
                var issuesState: TestIssuesState? = null
                if (results != null) {
                    val mt = results.mt
                    // Issues from every mt result are flattened into one set. A missing test or
                    // result list gives an empty set.
                    val toSet = mt?.results?.flatMap { TestResultIssues.fromMt(it) }?.toSet() ?: emptySet()
                    val ptt = results.ptt
                    val pttResults = ptt?.results?.flatMap { TestResultIssues.fromPtt(it) }?.toSet() ?: emptySet()
                    // Issues of the most recent test; none when both tests are equally old
                    val latest = when {
                        // A missing timestamp counts as -1, so a test that is present beats one
                        // that is absent. Example: mt at 500 with issues and ptt at 300 picks the
                        // mt issues with timestamp 500. If the newer test has no issues, the older
                        // test's issues are not used either.
                        toSet.isNotEmpty() && (results.mt?.timestamp ?: -1L) > (results.ptt?.timestamp ?: -1L) ->
                            Pair(results.mt?.timestamp ?: -1L, toSet)
                        pttResults.isNotEmpty() && (results.ptt?.timestamp ?: -1L) > (results.mt?.timestamp ?: -1L) ->
                            Pair(results.ptt?.timestamp ?: -1L, pttResults)
                        else -> Pair(-1L, emptySet<MimiTestResultIssue>())
                    }.takeIf { it.second.isNotEmpty() }
                    if (latest != null) {
                        issuesState = TestIssuesState(
                            reasons = latest.second.map { MimiTestResultIssueReason.forCode(it.code) }.toSet(),
                            timestamp = latest.first
                        )
                    }
                }
                (state as FlowCollector<TestIssuesState?>).emit(issuesState)
            }
            11 -> {
                val loggedOutObserver = context as LoggedOutObserver
                // Only a failure caused by a forced logout produces a user state. Any other
                // loading state or failure emits null.
                val cause = ((value as AsyncState<*>).loadingState as? Failure)?.cause
                val event = cause as? MimiCoreException.ForciblyLoggedOut
                var userState: UserState? = null
                if (event != null) {
                    // The namespaced properties record the exception's forced flag under the
                    // anonymous-user key, plus the error's own attributes.
                    val properties = ErrorAttributes.withError(
                        Events.namespaced("io.mimi.sdk.profile", mapOf("user_was_anonymous" to event.forced)),
                        event
                    )
                    // The logout is tracked once per matching emission, before the state is
                    // emitted.
                    loggedOutObserver.analytics.client.track(LoggedOutEvent(properties), null)
                    // The exception's forced flag becomes the user state's flag, which case 1
                    // later uses to choose the dialog texts.
                    userState = UserState(event.forced)
                }
                (state as FlowCollector<UserState?>).emit(userState)
            }
            12 -> {
                val list2 = value as List<*>
                // Takes the first device whose address equals the context string and emits nothing
                // when none matches. Every element checked must be a BluetoothDevice.
                val value132 = list2.firstOrNull { (it as BluetoothDevice).address == context as String }
                if (value132 != null) {
                    (state as FlowCollector<BluetoothDevice>).emit(value132 as BluetoothDevice)
                }
            }
            13 -> {
                val value133 = context as AudioModel
                val item = value as LabeledItem
                // Suspends until the manifest flow yields its first value and forwards the item
                // only when that value is false. The flow is asked again for every item.
                if (!value133.lunaClient.getAudioAppManifest().first()) {
                    (state as FlowCollector<LabeledItem>).emit(item)
                }
            }
            14 -> {
                // Pairs the fixed context snapshot with an action model built from the incoming
                // command list.
                val commands = value as List<*>
                (state as FlowCollector<Pair<ExperienceSnapshot, ExtendedShortcutActionModel>>).emit(
                    Pair(
                        context as ExperienceSnapshot,
                        ExtendedShortcutActionModel(ButtonTypeWrapper(commands).toList())
                    )
                )
            }
            15 -> {
                val list3 = value as List<*>
                val shortcutsRepositoryImpl = context as ShortcutsRepository

                // Provider pairs are passed to shortcuts() with their elements swapped, and the
                // incoming list is appended after them. The cache is written before emitting, so
                // it holds the same list downstream receives.
                val providers = shortcutsRepositoryImpl.loadProviders()
                val map = shortcutsRepositoryImpl.pairMapper.toPairs(providers).map {
                    PlatformUtils.shortcuts(it.second, it.first)
                } + list3
                shortcutsRepositoryImpl.cache.assignedShortcuts.value = map
                (state as FlowCollector<List<Any?>>).emit(map)
            }

            16 -> {
                val bytes = value as ByteArray
                val buttonPlugin = context as JieLiButtonPlugin

                // Only two frame shapes are recognised, by length and first byte. Any other array
                // is dropped without emitting.
                if (bytes.size == 4 && bytes[0] == 91.toByte()) {
                    SdkLog.d("observingUserActions " + ByteFormatter.format(bytes))
                    // The side table is indexed by the second byte plus one, while the key table
                    // uses the second byte itself. Missing entries fall back to HEADSET and POWER.
                    val side = buttonPlugin.keywordActions()[bytes[1] + 1] ?: Side.HEADSET
                    val parameter = buttonPlugin.gestureActions()[bytes[1].toInt()] ?: Key.POWER
                    val byte = buttonPlugin.gestureFromCode(bytes[2].toInt())
                    // A command code with no mapping falls back to DEVICE_NO_ACTION.
                    val command = buttonPlugin.commandMap.value.get(bytes[3].toInt()) ?: Command.DEVICE_NO_ACTION
                    (state as FlowCollector<UserAction>).emit(
                        UserAction.ButtonAction(
                            side,
                            parameter,
                            byte,
                            command
                        ))
                } else if (bytes.size == 2 && bytes[0] == 92.toByte()) {
                    // The second byte of this two-byte frame is not inspected.
                    SdkLog.d("observingUserActions wake word notification")

                    (state as FlowCollector<UserAction>).emit(UserAction.WakeWordAction())
                }
            }
            17 -> {
                val value134 = value as LunaMessage

                // Every message passes through the repository's filter, and whatever the filter
                // returns is emitted.
                val repo = context as LunaStateRepository

                (state as FlowCollector<LunaMessage>).emit(repo.messageFilter.process(value134))
            }
            // Requires state to be a Ref of LunaState and context a LunaStateObserver.
            18 -> distinctUntilChanged(value as LunaState)
            19 -> {
                val list4 = value as List<ShortcutAssignment>
                // All button records are fetched once for each emitted list, then every assignment
                // is resolved against them.
                val all = (context as ObserveAssignedShortcuts).repository.fetchAll()
                val arrayList6 = ArrayList<ResolvedShortcut>()
                for (next in list4) {
                    val id = next.action().id
                    val name = next.provider().name
                    val resolved: ResolvedShortcut? = when (next) {
                        is SimpleShortcut -> ResolvedSimpleShortcut(id, name)
                        is ParameterShortcut -> ResolvedParameterShortcut(id, name, next.parameter.value)
                        is ActionButtonShortcut -> {
                            // Matches by device id; when several records match, the first one
                            // wins.
                            val buttons = all.firstOrNull { it.deviceId == next.target.descriptor.deviceId }
                            val target = next.target
                            val destinationId = target.descriptor.destinationId
                            // The button's destination whose id matches the shortcut's destination
                            val destination = when (destinationId) {
                                // Slots are checked from primary to quaternary, so if two slots
                                // share an id the earlier one is used. With no button record,
                                // nothing matches and the shortcut is dropped.
                                buttons?.primary?.id -> buttons?.primary
                                buttons?.secondary?.id -> buttons?.secondary
                                buttons?.tertiary?.id -> buttons?.tertiary
                                buttons?.quaternary?.id -> buttons?.quaternary
                                else -> null
                            }
                            if (buttons != null && destination != null) {
                                ResolvedActionButtonShortcut(
                                    next.buttonType,
                                    id,
                                    name,
                                    target.descriptor,
                                    buttons.primaryIndex,
                                    buttons.secondaryIndex,
                                    destination
                                )
                            } else {
                                Logger2.instance.error(
                                    "Shortcuts | observeAssignedShortcuts: Unknown destination for action button shortcut: $name / $id"
                                )
                                null
                            }
                        }
                    }
                    // Action-button shortcuts that cannot be resolved are logged and skipped, so
                    // the emitted list can be shorter than the input.
                    if (resolved != null) {
                        arrayList6.add(resolved)
                    }
                }
                (state as FlowCollector<List<ResolvedShortcut>>).emit(
                    arrayList6
                )
            }
            20 -> {
                return handleState(value)
            }

            21 -> {
                return mapShortcuts(value)
            }

            22 -> {
                // Wraps the index into the list's range, also for negative values
                var index = (value as Number).toInt() % (state as List<*>).size
                if (index < 0) {
                    index += (state as List<*>).size
                }
                (context as Function1<Int, Unit>).invoke(index)
            }
            else -> {
                (state as StateObservable<Any?>).emitTo(context as StateTarget, value)
            }
        }
    }
}
