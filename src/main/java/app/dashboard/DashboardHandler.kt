/*
 * Handles three kinds of dashboard callbacks. The kind value fixed at construction picks the
 * branch: kind 0 handles the result of a closed dialog, kind 1 handles a dashboard event, and any
 * other kind handles a connecting-dialog state. Dialog results are matched by their type string,
 * so the types set in the dialog arguments built in the event branch decide which result branch
 * runs when that dialog closes. Most branches pass work to the fragment's view model, launch a job
 * on the fragment, or navigate with the fragment's nav controller. Every path that does not throw
 * returns Unit.
 */
package app.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.DialogChoiceEvent
import app.experience.ui.RenteniaDefaultDialogFragmentArgs
import app.experience.ui.ConnectionLostDialog
import app.experience.ui.DialogPositive
import app.experience.ui.DialogResult
import app.experience.ui.DisconnectedDialog
import app.extensions.buildNavOptions
import app.extensions.navigateFromHost
import extensions.navigateSafely
import extensions.requireValue
import bridalio.OpenFota as OpenFotaDirections
import app.settings.OpenSettingsDirections
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import app.dashboard.dashboardDialogArgs as RenteniaDefaultDialogArgs
import com.rentenia.earbuds.presentation.main.MainActivity
import com.rentenia.earbuds.presentation.settings.SettingsOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dashboard.LanguageUpdateRequest as OpenLanguageUpdate
import app.dashboard.PermissionsRequest as RequestPermissions
import app.dashboard.SettingsRequest as OpenSettings

/**
 * The kind decides what p1 is cast to: 0 expects a DialogResult, 1 a DashboardEvent, and anything
 * else a ConnectingDialogState. An argument of the wrong type fails the cast and throws
 * ClassCastException.
 */
class DashboardFragmentCallbacks(val fragment: DashboardFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as DialogResult
                // These type strings must match the type passed in RenteniaDefaultDialogArgs when
                // each dialog is shown. A negative answer to an exactly matched dialog does
                // nothing.
                if (result.type == "dialog_fragment_type_connecting" && result is DialogPositive) {
                    val viewModel = fragment.viewModel
                    // A positive answer to the connecting dialog checks the active device again.
                    // If the device is already connected, the flow goes on as a normal connection.
                    if (viewModel.deviceManager.activeDevice.isConnected) {
                        viewModel.onDeviceConnected()
                    } else {
                        // If the device is not connected, the pending connection is cancelled
                        // first. The user is then sent to device selection with the back stack
                        // cleared, the connecting dialog is dismissed and loading is turned off.
                        viewModel.connectionHandler.cancel()
                        viewModel.events.value = OpenDeviceSelection(true)
                        viewModel.connectingState.value = DismissConnecting
                        // The copy keeps every other home-state field and clears only showLoading.
                        viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
                    }
                } else if (result.type == "dialog_fragment_type_switch_device" && result is DialogPositive) {
                    fragment.viewModel.connectSelectedDevice()
                } else if (result.type == "dialog_fragment_type_battery_optimization" && result is DialogPositive) {
                    fragment.requestBatteryOptimizationExemption()
                } else if (result.type == "dialog_fragment_enable_voice_control" && result is DialogPositive) {
                    val viewModel = fragment.viewModel
                    viewModel.launch(block = EnableVoiceControlJob(viewModel, null))
                } else if (result.type == "dialog_fragment_disconnect_headphones_dashboard" && result is DialogPositive) {
                    val viewModel = fragment.viewModel
                    viewModel.launch(block = DisconnectHeadphonesJob(viewModel, null))
                } else if (result.type == "dialog_fragment_disconnect_headphones_error" && result is DialogPositive) {
                    val viewModel = fragment.viewModel
                    viewModel.launch(block = ReconnectJob(viewModel, false, null))
                } else if (result.type.startsWith("dialog_fragment_language_update", false)) {
                    val details = fragment.fotaDetails
                    // Both the update details and a positive answer are needed. If fotaDetails is
                    // null, even a positive answer does nothing.
                    if (details != null && result is DialogPositive) {
                        val viewModel = fragment.viewModel
                        // The language code follows the dialog type prefix.
                        val suffix = result.type.removePrefix("dialog_fragment_language_update")
                        // A type that is exactly the prefix gives an empty suffix, which becomes a
                        // null language.
                        val language = if (suffix.length != 0) suffix else null
                        // postValue lets this run off the main thread. The same event type is
                        // handled in the event branch below, which tracks the language and
                        // navigates.
                        viewModel.events.postValue(OpenLanguageUpdate(language, details))
                    }
                } else if (result.type.startsWith("dialog_fragment_connect_device", false)) {
                    // The device name follows the dialog type prefix.
                    val suffix = result.type.removePrefix("dialog_fragment_connect_device")
                    val deviceName = if (suffix.length != 0) suffix else null
                    // A non-empty device name is tracked whatever the answer. Only a positive
                    // answer starts the connection. For example, "dialog_fragment_connect_deviceX"
                    // with a negative answer tracks "X" and connects nothing.
                    val isPositive = result is DialogPositive
                    val viewModel = fragment.viewModel
                    if (deviceName != null) {
                        Analytics.tracker.track(DialogChoiceEvent(deviceName))
                    }
                    if (isPositive) {
                        viewModel.connectSelectedDevice()
                    }
                }
                return Unit
            }
            1 -> {
                val event = p1 as DashboardEvent
                // Every event except ShowHome hides the bottom bar before it is handled. ShowHome
                // sets the bar's visibility from its own flag instead.
                val isShowHome = event is ShowHome
                if (!isShowHome) {
                    (fragment.requireActivity() as MainActivity).setBottomBarVisible(false)
                }
                when (event) {
                    is OpenDeviceSelection -> {
                        val navController = fragment.findNavController()
                        navController.navigateSafely(
                            ActionOnlyNavDirections(2131363120),
                            buildNavOptions(PopUpToOptions(event.clearBackStack, 0))
                        )
                    }
                    is ShowDisconnectError -> {
                        // This dialog's type matches the result branch above. A positive answer
                        // there launches ReconnectJob with false.
                        val navController = fragment.navController
                        val icon = fragment.resourceManager.resolveAttribute(2130969521)
                        val title = fragment.getString(2132017592)
                        val message = fragment.getString(2132017591)
                        val positiveText = fragment.getString(2132017590)
                        fragment.showDialog(
                            navController,
                            RenteniaDefaultDialogArgs(
                                cancelable = true,
                                fullScreen = false,
                                iconRes = icon,
                                title = title,
                                message = message,
                                positiveButtonText = positiveText,
                                type = "dialog_fragment_disconnect_headphones_error"
                            )
                        )
                    }
                    is ShowNoInternet -> {
                        // The nav host is looked up in the child fragment manager. If no fragment
                        // has that id, the non-null cast throws.
                        val host = fragment.childFragmentManager.findFragmentById(2131362334) as NavHostFragment
                        host.navigateFromHost(ActionOnlyNavDirections(2131363113))
                    }
                    is ShowBatteryOptimization -> {
                        // The title string is formatted with the app name as its argument.
                        val title = fragment.getString(2132017429, fragment.getString(2132017322))
                        val navController = fragment.navController
                        val icon = fragment.resourceManager.resolveAttribute(2130969523)
                        val message = fragment.getString(2132017428)
                        val positiveText = fragment.getString(2132017882)
                        // There is no negative button text. A positive answer requests the battery
                        // optimization exemption through the result branch.
                        fragment.showDialog(
                            navController,
                            RenteniaDefaultDialogArgs(
                                fullScreen = false,
                                iconRes = icon,
                                title = title,
                                message = message,
                                positiveButtonText = positiveText,
                                type = "dialog_fragment_type_battery_optimization"
                            )
                        )
                    }
                    is RunDeviceUpdate -> {
                        fragment.launch(block = DeviceUpdateJob(fragment, event, null))
                    }
                    is ShowHome -> {
                        (fragment.requireActivity() as MainActivity).setBottomBarVisible(event.showBottomBar)
                        // This pops every entry above the given destination but keeps that
                        // destination, since inclusive is false. It then selects the home
                        // destination.
                        fragment.navController.popBackStack(2131363147, false)
                        fragment.selectDestination(2131363354)
                    }
                    is OpenExperience -> {
                        // This job is started on Dispatchers.Main explicitly. The other jobs here
                        // use the launch default.
                        fragment.launch(Dispatchers.Main, block = OpenExperienceJob(fragment, event.experience, null))
                    }
                    is ShowSwitchDevice -> {
                        val appName = fragment.getString(2132017322)
                        // The message is formatted with the device name first and the app name
                        // second.
                        val message = fragment.getString(2132018974, event.deviceName, appName)
                        val navController = fragment.navController
                        val icon = fragment.resourceManager.resolveAttribute(2130969519)
                        val title = fragment.getString(2132018976)
                        val positiveText = fragment.getString(2132018973)
                        val negativeText = fragment.getString(2132018975)
                        // A positive answer in the result branch calls connectSelectedDevice on
                        // the view model.
                        fragment.showDialog(
                            navController,
                            RenteniaDefaultDialogArgs(
                                fullScreen = false,
                                iconRes = icon,
                                title = title,
                                message = message,
                                positiveButtonText = positiveText,
                                negativeButtonText = negativeText,
                                type = "dialog_fragment_type_switch_device"
                            )
                        )
                    }
                    is OpenSettings -> {
                        val navController = fragment.navController
                        val options = SettingsOptions(event.showAdvanced)
                        // The event's advanced flag is carried into the settings options passed to
                        // the destination.
                        navController.navigateSafely(OpenSettingsDirections(options))
                    }
                    is ShowDisconnected -> {
                        val navController = fragment.navController
                        // The back stack is trimmed before the job shows the disconnected dialog,
                        // so the dialog opens over that destination.
                        navController.popBackStack(2131363147, false)
                        fragment.launch(block = ShowDialogJob(fragment, DisconnectedDialog, navController, null))
                    }
                    is RunPendingAction -> {
                        fragment.launch(block = PendingActionJob(fragment, event, null))
                    }
                    // ConfirmDisconnect is matched by equality rather than by type. It is a single
                    // object, not a class.
                    ConfirmDisconnect -> {
                        val navController = fragment.navController
                        val title = fragment.getString(2132017880)
                        val message = fragment.getString(2132017879)
                        val positiveText = fragment.getString(2132017878)
                        val negativeText = fragment.getString(2132017876)
                        // Fields not given here keep the argument defaults. A positive answer
                        // launches DisconnectHeadphonesJob from the result branch.
                        fragment.showDialog(
                            navController,
                            RenteniaDefaultDialogArgs(
                                title = title,
                                message = message,
                                positiveButtonText = positiveText,
                                negativeButtonText = negativeText,
                                type = "dialog_fragment_disconnect_headphones_dashboard"
                            )
                        )
                    }
                    is OpenUrl -> {
                        fragment.customTabsHelper.openUrl(fragment.requireActivity(), event.url)
                    }
                    is RunExperienceUpdate -> {
                        fragment.launch(block = ExperienceUpdateJob(fragment, event, null))
                    }
                    is RequestPermissions -> {
                        // The launcher takes an array, so the collection of permissions is
                        // converted first.
                        fragment.permissionLauncher.launch(event.permissions.toTypedArray())
                    }
                    is OpenLanguageUpdate -> {
                        val language = event.language
                        if (language != null) {
                            Analytics.tracker.track(DialogChoiceEvent(language))
                        }
                        val navController = fragment.navController
                        // The back stack is trimmed to the same destination used elsewhere before
                        // the update screen opens, so repeated updates do not stack screens.
                        navController.popBackStack(2131363147, false)
                        navController.navigate(OpenFotaDirections(event.details))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                val state = p1 as ConnectingDialogState
                // When the connection is lost, the activity's fragment back stack is popped once,
                // only if it has entries. The nav back stack is then trimmed, and a job shows the
                // connection-lost dialog.
                if (state is ConnectionLost) {
                    val dialog = ConnectionLostDialog
                    val fragmentManager = fragment.requireActivity().supportFragmentManager
                    if (fragmentManager.backStackEntryCount > 0) {
                        // FragmentManager.popBackStack queues the pop rather than running it at
                        // once.
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                    fragment.navController.popBackStack(2131363147, false)
                    val navController = fragment.navController
                    fragment.launch(block = ShowDialogJob(fragment, dialog, navController, null))
                } else {
                    // ConnectionLost and DismissConnecting are the only states accepted. Any other
                    // state throws.
                    if (state !is DismissConnecting) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The top of the nav back stack is read from its current snapshot. An empty
                    // stack gives null and nothing is dismissed.
                    val entry = fragment.navController.currentBackStack.value.lastOrNull()
                    if (entry != null && entry.destination.id == 2131361975) {
                        val arguments = entry.arguments
                        // Missing arguments are replaced by an empty Bundle before the dialog
                        // arguments are read.
                        val dialogType = RenteniaDefaultDialogFragmentArgs.fromBundle(arguments ?: Bundle()).dialogArgs.type
                        // This closes only the connecting dialog. Another dialog shown at the same
                        // destination, for example the battery-optimization one, stays open.
                        if (dialogType == "dialog_fragment_type_connecting") {
                            // Fails when the navigator was not injected.
                            fragment.defaultDialogNavigator
                            val navController = fragment.navController
                            val destination = navController.currentDestination
                            // The current destination is checked again before popping, so a
                            // different screen is never popped.
                            if (destination != null && destination.id == 2131361975) {
                                navController.popBackStack()
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
