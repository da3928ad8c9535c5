/*
 * Turns one bound receiver and an integer case id into a no-argument callback, so that many UI
 * actions run through one class. Each call to invoke casts the receiver held by the
 * function-reference base class to the type its case expects, then runs a short action on it.
 * These actions assign voice commands, toggle a panel warning, drive firmware-update buttons, swap
 * connect-device fragments, open test-report dialogs with analytics, record test results or pass
 * login fields on. The case id and receiver type must be chosen together at construction. A
 * mismatch shows up only when the callback is invoked, as a ClassCastException.
 */
package app.dispatch8

import app.profile.cards.YourAccountRefreshJob
import analytics.AnalyticsKeys
import androidx.lifecycle.lifecycleScope
import app.assistant2.AssistantFragment
import app.assistant2.AssistantViewModel
import com.rentenia.earbuds.presentation.fota.FotaFragment
import app.settings.ui2.AssignCommandViewModel
import app.testcompleted.TestCompletedPresenter
import completion.TestFlowResult
import analytics4.ConnectDeviceExplanationFragment
import analytics4.ConnectDeviceScanFragment
import events.EventMapBuilder
import events.ReportEvent
import events.ReportEventTwo
import app.fota4.DelayedRestart
import app.fota4.FotaResultCoroutine
import kotlinx.coroutines.launch
import app.fota4.FotaState
import app.fota4.FotaViewState
import app.fota4.FotaViewModel
import app.fota4.LanguageUpdate
import app.fota4.ActionType as UpdateResult
import kotlin.jvm.functions.Function0 as NoArgFunction
import app.fragments.HostFragment
import io.mimi.sdk.authflow.step.login.LoginContentSection
import io.mimi.sdk.profile.cards.YourAccountCardFragment
import kotlin.jvm.internal.FunctionReferenceImpl as i_2
import livedata.requireValue
import logging.Logger2
import flow2.FlowCoordinator
import pairs.MapUtils
import app.panel.control.PanelViewModel
import presenter.ActionPresenter
import report.TestReportDialog
import report.TestReportDialogTwo
import report.TestReportSheet
import app.analytics.AnalyticsService
import app.headphones.HeadphoneSetupPresenter
import testflow.events.TestEventName
import app.voice.VoiceControlRegistry

/**
 * Bound function reference; [caseId] selects which member of the bound receiver is invoked.
 */
class DispatchingAction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val caseId: Int,
) : i_2(arity, receiver, owner, name, signature, flags), NoArgFunction<Any?> {
    /**
     * Every branch except 13 returns Unit. Any caseId outside 0 to 28 lands in the
     * final branch, so its receiver must be a LoginContentSection or the cast throws.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            (receiver as ActionPresenter).performAction(3)
            Unit
        }
        1 -> {
            (receiver as AssignCommandViewModel).assignCommand()
            Unit
        }
        2 -> {
            (receiver as AssignCommandViewModel).dismissReassignmentDialog()
            Unit
        }
        3 -> {
            (receiver as AssignCommandViewModel).reassignCommand()
            Unit
        }
        4 -> {
            (receiver as AssistantFragment).dismiss()
            Unit
        }
        5 -> {
            receiver as AssistantViewModel
            Unit
        }
        6 -> {
            val receiver = receiver as YourAccountCardFragment
            // The refresh is launched in the fragment's lifecycleScope, so invoke returns at once
            // and the work is cancelled if the fragment's lifecycle is destroyed.
            receiver.lifecycleScope.launch { YourAccountRefreshJob(receiver).run() }
            Unit
        }
        7 -> {
            val receiver = receiver as PanelViewModel
            // Cases 7 to 9 each write a copy of the panel state in which only
            // showVoiceControlDisabledWarning changes.
            receiver.setState(receiver.getState().copy(showVoiceControlDisabledWarning = true))
            Unit
        }
        8 -> {
            val receiver = receiver as PanelViewModel
            try {
                // The warning is cleared only after enable returns normally. On an exception the
                // error is logged, the warning keeps its current value and nothing is rethrown to
                // the caller.
                VoiceControlRegistry.manager.enable()
                receiver.setState(receiver.getState().copy(showVoiceControlDisabledWarning = false))
            } catch (e2: Exception) {
                Logger2.instance.error("Error enabling voice control", e2)
            }
            Unit
        }
        9 -> {
            val receiver = receiver as PanelViewModel
            // Hides the warning without touching voice control itself.
            receiver.setState(receiver.getState().copy(showVoiceControlDisabledWarning = false))
            Unit
        }
        // Cases 10 to 12 repeat cases 1 to 3 exactly, so either id reaches the same
        // AssignCommandViewModel call.
        10 -> {
            (receiver as AssignCommandViewModel).assignCommand()
            Unit
        }
        11 -> {
            (receiver as AssignCommandViewModel).dismissReassignmentDialog()
            Unit
        }
        12 -> {
            (receiver as AssignCommandViewModel).reassignCommand()
            Unit
        }
        // This is the only branch that returns the callee's own result instead of
        // Unit.
        13 -> (receiver as FlowCoordinator).tryNavigateBack()
        14 -> {
            // The presenter keeps the job in retryJob, tied to the view's lifecycleScope.
            (receiver as HeadphoneSetupPresenter).reloadHeadphones()
            Unit
        }
        15 -> {
            (receiver as FotaViewModel).cancelUpdate()
            Unit
        }
        16 -> {
            val receiver = receiver as FotaFragment
            // A null view state makes the when match nothing, so the else branch does nothing.
            val fotaViewState = receiver.fotaViewModel.state.value as FotaViewState?
            when (fotaViewState?.fotaState) {
                // While the update is preparing or transferring, a DelayedRestart update is forced
                // through rather than cancelled.
                FotaState.PREPARING, FotaState.TRANSFERRING -> if (receiver.detailsState.details.type is DelayedRestart) {
                    receiver.startForceUpdate()
                } else {
                    val vm = receiver.fotaViewModel
                    val isLanguageUpdate = receiver.detailsState.details.type is LanguageUpdate
                    val version = receiver.detailsState.details.version
                    // Both tracking calls report CANCELED from vm.fromVersion to the detail
                    // version. Only language installs also send the update URL.
                    if (isLanguageUpdate) {
                        vm.trackLanguageInstall(UpdateResult.CANCELED, vm.fromVersion, version, vm.updateUrl)
                    } else {
                        vm.trackUpdateResult(UpdateResult.CANCELED, vm.fromVersion, version)
                    }
                    // Reset first, then mark the update as available again.
                    val liveData = vm.state
                    liveData.setValue(liveData.requireValue().copy(fotaState = FotaState.RESET))
                    liveData.setValue(liveData.requireValue().copy(progress = 0, fotaState = FotaState.AVAILABLE, showProgress = false))
                    // After the state goes back to AVAILABLE, the installing flag is updated for
                    // this update type and the view model's disposables are cleared.
                    vm.updateInstallingState(isLanguageUpdate)
                    vm.compositeDisposable().clear()
                }
                // The same DelayedRestart check applies here. Any other type goes through the view
                // model's own cancelUpdate, with no tracking in this branch.
                FotaState.AVAILABLE, FotaState.WAITING_FOR_RESTART -> if (receiver.detailsState.details.type is DelayedRestart) receiver.startForceUpdate() else receiver.fotaViewModel.cancelUpdate()
                else -> {}
            }
            Unit
        }
        17 -> {
            val receiver = receiver as FotaFragment
            val fotaViewState = receiver.fotaViewModel.state.value as FotaViewState?
            when (fotaViewState?.fotaState) {
                // Case 17 picks the main action from the current state. CHECKING only updates the
                // installing flag. Both RESET and AVAILABLE lead to startUpdate with the state at
                // RESET, because AVAILABLE is first set to RESET.
                FotaState.CHECKING -> {
                    val vm = receiver.fotaViewModel
                    val isLanguageUpdate = receiver.detailsState.details.type is LanguageUpdate
                    vm.updateInstallingState(isLanguageUpdate)
                }
                FotaState.RESET -> receiver.startUpdate()
                FotaState.AVAILABLE -> {
                    val vm = receiver.fotaViewModel
                    val liveData = vm.state
                    liveData.setValue(liveData.requireValue().copy(fotaState = FotaState.RESET))
                    receiver.startUpdate()
                }
                // While downloading, verifying or installing, the result coroutine is launched in
                // the fragment's lifecycleScope. Every other state, including a null one, does
                // nothing.
                FotaState.DOWNLOADING, FotaState.VERIFYING, FotaState.INSTALLING -> receiver.lifecycleScope.launch { FotaResultCoroutine(receiver) }
                else -> {}
            }
            Unit
        }
        // Case 18 dismisses the scan screen's parent.
        18 -> {
            (receiver as ConnectDeviceScanFragment).dismissParent()
            Unit
        }
        19 -> {
            // The parent must be a HostFragment or the cast throws. dismissAllowingStateLoss still
            // closes it after its state has been saved.
            val receiver = receiver as ConnectDeviceExplanationFragment
            (receiver.parentFragment as HostFragment).dismissAllowingStateLoss()
            Unit
        }
        20 -> {
            val receiver = receiver as ConnectDeviceExplanationFragment
            val host = receiver.parentFragment as HostFragment
            val scanFragment = ConnectDeviceScanFragment()
            // The new scan fragment replaces whatever is in the host's container. No back-stack
            // entry is added, so Back does not return to the explanation screen. commit schedules
            // the change rather than running it at once.
            val transaction = host.childFragmentManager.beginTransaction()
            transaction.replace(2131362331, scanFragment, null)
            transaction.commit()
            Unit
        }
        21 -> {
            val receiver = receiver as TestReportSheet
            // The dialog is shown with its class name as tag. Then an event built from the
            // test-flow key pair and the retest properties is tracked, with null as the second
            // argument.
            val dialog = TestReportDialog()
            dialog.show(receiver.parentFragmentManager, TestReportDialog::class.simpleName)
            val openRetest = receiver.openRetest
            val event = ReportEvent(EventMapBuilder.withEntry(MapUtils.pairOf("io.mimi.sdk.testflow", AnalyticsKeys.INSTANCE), openRetest.properties))
            (openRetest.analyticsService as AnalyticsService).trackEvent(event, null)
            Unit
        }
        22 -> {
            val receiver = receiver as TestReportSheet
            // Case 22 follows the same pattern as 21, using the second dialog and the submit-help
            // properties.
            val dialog = TestReportDialogTwo()
            dialog.show(receiver.parentFragmentManager, TestReportDialogTwo::class.simpleName)
            val openSubmitHelp = receiver.openSubmitHelp
            val event = ReportEventTwo(EventMapBuilder.withEntry(MapUtils.pairOf("io.mimi.sdk.testflow", AnalyticsKeys.INSTANCE), openSubmitHelp.properties))
            (openSubmitHelp.analyticsService as AnalyticsService).trackEvent(event, null)
            Unit
        }
        23 -> {
            val receiver = receiver as TestCompletedPresenter
            // Cases 23 and 27 are identical: they track FAILED_SUBMISSION, then notify the flow
            // listener. With no listener set, only the tracking happens.
            receiver.resultAnalytics.track(TestEventName.FAILED_SUBMISSION)
            val listener = receiver.flowState().listener
            listener?.onComplete()
            Unit
        }
        24 -> {
            (receiver as TestCompletedPresenter).resultTracker.track(TestFlowResult.FAILURE)
            Unit
        }
        25 -> {
            (receiver as TestCompletedPresenter).resultTracker.track(TestFlowResult.EDIT_DIALOG)
            Unit
        }
        26 -> {
            (receiver as TestCompletedPresenter).resultTracker.track(TestFlowResult.SUBMIT_MEASUREMENTS)
            Unit
        }
        27 -> {
            val receiver = receiver as TestCompletedPresenter
            receiver.resultAnalytics.track(TestEventName.FAILED_SUBMISSION)
            val listener = receiver.flowState().listener
            listener?.onComplete()
            Unit
        }
        28 -> {
            val receiver = receiver as LoginContentSection
            // Both fields are read as text at the moment of the click and passed to loginPressed
            // as typed, with no checking here.
            val email = receiver.binding.email.text.toString()
            val password = receiver.binding.password.text.toString()
            val loginPressed = receiver.loginPressed
            loginPressed.invoke(email, password)
            Unit
        }
        else -> {
            (receiver as LoginContentSection).hideError()
            Unit
        }
    }
}
