/*
 * Turns one integer code and one bound object into a single no-argument action, so each callback
 * can share this class. Each branch casts equalityRef to the type its code expects and then calls
 * into view models, fragments, or platform APIs. Code 0 returns a read value, and code 28 returns
 * a capture wrapper or null; every other branch returns Unit. Branches that launch coroutines
 * return at once without waiting for the work. A code whose bound object is of the wrong type
 * fails with ClassCastException.
 */
package app.dispatch

import actions.PermissionAction
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import assistant.VoiceAssistant
import calibration.AwaitingGesture
import calibration.Calibration
import calibration.CalibrationStepJob
import calibration.CheckingPairConnected
import calibration.Completed
import calibration.GestureCalibrationViewModel
import calibration.Instructions
import calibration.Intro
import calibration.Loading
import calibration.PairConnectionCheckJob
import calibrationmodule.CalibrationComponent
import capture.ContentCaptureSessionWrapper
import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsController
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import compat.ContentCaptureCompat
import consent.ConsentResult
import consent.ConsentViewModel
import controls.ControlsViewModel
import device.DeviceRefreshJob
import device.DeviceViewModel
import devicemodule.DeviceComponent
import events.EventFactory
import hearingstate.TestState
import dallalin.DallaLinFragment
import io.mimi.sdk.testflow.activity.TestStartJob
import kotlinx.coroutines.launch
import livedata.LiveDataValues
import logging.Logger
import navigation.NavigationHelper
import pairing.PairingClosed
import pairing.PairingIdle
import pairing.PairingViewModel
import settingsdialogs.RemoveDeviceDialog
import settingsdialogs.ResetDialog
import sound.SoundViewModel
import state.StateReaders
import support.FeedbackEvent
import support.ReportEvent
import support.SupportSubmitJob
import support.SupportUiState
import support.SupportViewModel
import tasks.Task
import voice.VoiceControlSetupJob
import app.action.VoiceControlViewModel

/**
 * Runs one of several bound actions, selected by [equalValue], against [equalityRef].
 */
class ReceiverActionHandler(private val equalValue: Int, private val equalityRef: Any?) : () -> Any? {
    /**
     * Any code outside 0 to 28, negative ones included, falls to the final branch and is treated
     * as a SoundViewModel.
     */
    override fun invoke(): Any? {
        when (this.equalValue) {
            0 -> return StateReaders.read((this.equalityRef as ValueHolder).source)
            1 -> {
                val controller = this.equalityRef as PermissionsController
                // The action is built with this same controller, so the controller runs an action
                // that refers back to itself.
                controller.runWithPermissions(PermissionAction(controller, 2))
                return Unit
            }
            2 -> {
                (this.equalityRef as PairingViewModel).retry()
                return Unit
            }
            3 -> {
                val viewModel = this.equalityRef as PairingViewModel
                // The idle state is passed before the closed event, in that order.
                viewModel.state.k(PairingIdle)
                viewModel.events.i(PairingClosed)
                return Unit
            }
            4 -> {
                val viewModel = this.equalityRef as DeviceViewModel
                // Copies the current state and changes only the dialog field, so every other field
                // keeps its value.
                viewModel.updateState(viewModel.currentState().copy(dialog = DeviceViewModel.Dialog.CALIBRATION_INFO))
                return Unit
            }
            5 -> {
                val viewModel = this.equalityRef as GestureCalibrationViewModel
                val value = viewModel.uiState.value
                // Going back happens only from Loading, or from AwaitingGesture in a direction
                // other than STRAIGHT. AwaitingGesture(STRAIGHT), Intro, Instructions and other
                // states do nothing here.
                if (value is Loading || (value is AwaitingGesture && value.direction != GestureCalibrationViewModel.Direction.STRAIGHT)) {
                    viewModel.goBack()
                }
                return Unit
            }
            6 -> {
                val viewModel = this.equalityRef as DeviceViewModel
                // The refresh runs in the device component's app scope, and this call returns
                // before it finishes.
                DeviceComponent.instance.coroutines().appScope.launch {
                    DeviceRefreshJob(viewModel).run()
                }
                return Unit
            }
            7 -> {
                val viewModel = this.equalityRef as GestureCalibrationViewModel
                val value = viewModel.uiState.value
                // Handles the main button according to the current calibration state.
                when (value) {
                    is Calibration -> {
                        val calibration = viewModel.uiState.value as Calibration
                        when (calibration) {
                            is AwaitingGesture -> {
                                val direction = calibration.direction
                                // Sets Loading with the same direction before the step job starts.
                                // A second press that arrives while that state holds reaches the
                                // Loading case and throws.
                                viewModel.setState(Loading(direction))
                                CalibrationComponent.instance.coroutines().appScope.launch {
                                    CalibrationStepJob(viewModel, calibration).run()
                                }
                            }
                            is Loading -> throw IllegalStateException("The main button shouldn't be accessible on loading state")
                        }
                    }
                    is Intro -> {
                        // Sets CheckingPairConnected before the check starts, so pressing again
                        // during the check reaches the throwing case below.
                        viewModel.setState(CheckingPairConnected)
                        CalibrationComponent.instance.coroutines().appScope.launch {
                            PairConnectionCheckJob(viewModel).run()
                        }
                    }
                    is Instructions -> viewModel.setState(AwaitingGesture(GestureCalibrationViewModel.Direction.STRAIGHT))
                    is Completed -> {}
                    CheckingPairConnected -> throw IllegalStateException("The main button shouldn't be accessible on CheckingPairConnected state")
                }
                return Unit
            }
            8 -> {
                (this.equalityRef as ControlsViewModel).onPrevious()
                return Unit
            }
            9 -> {
                (this.equalityRef as ControlsViewModel).onPlayPause()
                return Unit
            }
            10 -> {
                (this.equalityRef as ControlsViewModel).onNext()
                return Unit
            }
            11 -> {
                val viewModel = this.equalityRef as VoiceControlViewModel
                viewModel.launch {
                    // Setup runs in a coroutine, and this branch returns without waiting for it.
                    VoiceControlSetupJob(viewModel).run()
                }
                return Unit
            }
            12 -> {
                val viewModel = this.equalityRef as VoiceControlViewModel
                // Codes 12 and 14 do the same thing: they hide the enable dialog without enabling
                // anything.
                viewModel.updateState(viewModel.currentState().copy(showEnableDialog = false))
                return Unit
            }
            13 -> {
                val viewModel = this.equalityRef as VoiceControlViewModel
                try {
                    // If enable throws an Exception, the state update is skipped, so the dialog
                    // stays shown and the error is only logged. Throwables that are not Exceptions
                    // are not caught here.
                    VoiceAssistant.instance.enable()
                    viewModel.updateState(viewModel.currentState().copy(showEnableDialog = false))
                } catch (e: Exception) {
                    Logger.instance.error("Error enabling voice control", e)
                }
                return Unit
            }
            14 -> {
                val viewModel = this.equalityRef as VoiceControlViewModel
                viewModel.updateState(viewModel.currentState().copy(showEnableDialog = false))
                return Unit
            }
            15 -> {
                val settingsFragment = this.equalityRef as SettingsFragment
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                val requireContext: Context = settingsFragment.requireContext()
                settingsFragment.startActivity(Intent(requireContext, OssLicensesMenuActivity::class.java))
                return Unit
            }
            16 -> {
                val viewModel = this.equalityRef as SupportViewModel
                val list = viewModel.reportDraft?.attachments
                // A report is sent only when the draft exists and has at least one attachment. A
                // null draft or an empty list sends nothing.
                if (list != null && !list.isEmpty()) {
                    // A missing subject becomes the empty string.
                    val subject = viewModel.reportDraft?.subject ?: ""
                    val message = viewModel.messageBuilder.build(null, true)
                    viewModel.events.i(ReportEvent(subject, message, list))
                }
                return Unit
            }
            17 -> {
                val viewModel = this.equalityRef as SupportViewModel
                viewModel.launch {
                    SupportSubmitJob(viewModel).run()
                }
                return Unit
            }
            18 -> {
                (this.equalityRef as SettingsFragment).dismiss()
                return Unit
            }
            19 -> {
                val settingsFragment = this.equalityRef as SettingsFragment
                // The reset dialog is shown through the fragment's dialog navigator, using its
                // navigation controller.
                settingsFragment.defaultDialogNavigator.show(NavigationHelper.navController(settingsFragment), ResetDialog)
                return Unit
            }
            20 -> {
                val uiState = (this.equalityRef as SupportViewModel).uiState
                // Passes back a copy of the current support state with only showConfirmation set
                // to true.
                uiState.k((LiveDataValues.require(uiState) as SupportUiState).copy(showConfirmation = true))
                return Unit
            }
            21 -> {
                val settingsFragment = this.equalityRef as SettingsFragment
                settingsFragment.defaultDialogNavigator.show(NavigationHelper.navController(settingsFragment), RemoveDeviceDialog)
                return Unit
            }
            22 -> {
                val viewModel = this.equalityRef as SupportViewModel
                val draft = viewModel.feedbackDraft
                val configProvider = viewModel.configProvider
                // Attachments come from the feedback draft when one exists, and otherwise from the
                // current configuration's defaults.
                val list = if (draft != null) draft.attachments else configProvider.current().defaultAttachments()
                // Without a draft subject, the subject becomes the empty string.
                val subject = viewModel.feedbackDraft?.subject ?: run {
                    configProvider.current()
                    ""
                }
                val uiState = viewModel.uiState.d() as SupportUiState?
                val includeLogs = uiState != null && uiState.includeLogs
                configProvider.current()
                val message = viewModel.messageBuilder.build("", includeLogs)
                // The feedback event carries the subject, the built message and the chosen
                // attachments.
                viewModel.events.i(FeedbackEvent(subject, message, list))
                return Unit
            }
            23 -> {
                val fragment = this.equalityRef as DallaLinFragment
                // Result code 0 is Activity.RESULT_CANCELED, and it is set before finish so the
                // calling activity receives it.
                fragment.requireActivity().setResult(0)
                fragment.requireActivity().finish()
                return Unit
            }
            24 -> {
                val fragment = this.equalityRef as DallaLinFragment
                // Marks the test as running before it starts, and code 8 is View.GONE, which hides
                // the start button.
                fragment.setTestState(TestState.RUNNING)
                fragment.binding.startButton.setVisibility(8)
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    // The test starts in the view model's scope, so it is cancelled when that view
                    // model is cleared.
                    TestStartJob(viewModel).run()
                }
                return Unit
            }
            25 -> {
                val viewModel = this.equalityRef as ConsentViewModel
                // The tracker event records acceptance with true before the result is published.
                viewModel.tracker.submit(EventFactory.consentEvent(viewModel.currentSettings(), true))
                viewModel.result.i(ConsentResult.ACCEPTED)
                return Unit
            }
            26 -> {
                val viewModel = this.equalityRef as ConsentViewModel
                // Declining sends the same event with false and then publishes DECLINED.
                viewModel.tracker.submit(EventFactory.consentEvent(viewModel.currentSettings(), false))
                viewModel.result.i(ConsentResult.DECLINED)
                return Unit
            }
            27 -> {
                (this.equalityRef as Task).execute()
                return Unit
            }
            28 -> {
                val view = this.equalityRef as View
                if (Build.VERSION.SDK_INT >= 30) {
                    // Preparation runs only on API level 30 and above. The session read below runs
                    // on every version.
                    ContentCaptureCompat.prepare(view)
                }
                val contentCaptureSession: ContentCaptureSession? = view.contentCaptureSession
                // Returns a wrapper over the session and view, or null when the view has no
                // capture session.
                return if (contentCaptureSession != null) ContentCaptureSessionWrapper(contentCaptureSession, view) else null
            }
            else -> {
                // Shows the sound reset dialog by copying the current state with showResetDialog
                // set to true.
                val viewModel = this.equalityRef as SoundViewModel
                viewModel.updateState(viewModel.currentState().copy(showResetDialog = true))
                return Unit
            }
        }
    }
}
