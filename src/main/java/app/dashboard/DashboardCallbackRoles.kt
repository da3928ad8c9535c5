package app.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import app.appkit2.ExperienceType
import app.rentenia.mi.AppDependencies
import bridalio.OpenFota
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.fota.FotaDetails
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import com.rentenia.earbuds.presentation.main.MainActivity
import extensions.navigateSafely
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * What the dashboard's callbacks (DashboardFragmentCallbacks, DashboardHandler.kt) work with: the
 * dashboard events and connecting-dialog states they handle, the jobs they launch and the fragment,
 * view model and activity steps they call, built on what the fragment and view model already hold.
 */

// ---- Dashboard events (kind 1) ----

/** The reconnect after a disconnect failed: the dashboard shows the disconnect-error dialog. */
object ShowDisconnectError : Action2, DashboardEvent

/** The headset [deviceName] is connected elsewhere: the dashboard asks to switch it over. */
data class ShowSwitchDevice(val deviceName: String) : Action2, DashboardEvent

/** The user asked to disconnect the headset: the dashboard asks to confirm it. */
object ConfirmDisconnect : Action2, DashboardEvent

/** A firmware update of the headset is to run: the FOTA screen opens with its [details]. */
data class RunDeviceUpdate(val details: FotaDetails) : Action2, DashboardEvent

/** The home tab shows again, with the bottom bar shown when [showBottomBar] is set. */
data class ShowHome(val showBottomBar: Boolean) : Action2, DashboardEvent

/** The experience of [experience] opens. */
data class OpenExperience(val experience: ExperienceType) : Action2, DashboardEvent

/** The headset is disconnected: the dashboard shows the disconnected dialog. */
object ShowDisconnected : Action2, DashboardEvent

/** An action that waited for the dashboard (for the headset to be ready) runs now. */
data class RunPendingAction(val action: suspend () -> Unit) : Action2, DashboardEvent

/** [url] opens in the browser. */
data class OpenUrl(val url: String) : Action2, DashboardEvent

/** An update of the experiences is to run: the FOTA screen opens with its [details]. */
data class RunExperienceUpdate(val details: FotaDetails) : Action2, DashboardEvent

/** The dashboard asks the user for [permissions]. */
data class PermissionsRequest(val permissions: List<String>) : Action2, DashboardEvent

/** The settings open; [showAdvanced] goes to the settings options (waitForDeviceToBeConnected). */
data class SettingsRequest(val showAdvanced: Boolean) : Action2, DashboardEvent

/** The language-update dialog's answer: the FOTA screen installs [language] with [details]. */
data class LanguageUpdateRequest(val language: String?, val details: FotaDetails) : Action2, DashboardEvent

// ---- Connecting-dialog states (the callbacks' other kinds) ----

/** What the connecting dialog of the dashboard is to do. */
interface ConnectingDialogState

/** The connection was lost: the connection-lost dialog shows over the dashboard. */
object ConnectionLost : ConnectingDialogState

/** The connecting dialog is dismissed. */
object DismissConnecting : ConnectingDialogState

// ---- Jobs ----

/** Enables voice control (the enable-voice-control dialog's positive answer): SettingsUpdateCoroutine's step. */
class EnableVoiceControlJob(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val step = SettingsUpdateCoroutine(viewModel, null) as Function2<Any?, Continuation<Unit>, Any?>
        suspendCoroutineUninterceptedOrReturn<Unit> { step.invoke(scope, it) }
    }
}

/** Disconnects and forgets the headset (the disconnect dialog's positive answer): DisconnectConfirmJob. */
class DisconnectHeadphonesJob(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DisconnectConfirmJob(viewModel).invoke()
    }
}

/**
 * Tries to reconnect the headset (the disconnect-error dialog's positive answer): the view model's
 * reconnect. [fromOpen] is kept as the callers pass it; no line reads it.
 */
class ReconnectJob(
    private val viewModel: DashboardViewModel,
    val fromOpen: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reconnect()
    }
}

/** Opens the FOTA screen for the device update of [event]. */
class DeviceUpdateJob(
    private val fragment: DashboardFragment,
    private val event: RunDeviceUpdate,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navController.navigateSafely(OpenFota(event.details))
    }
}

/** Opens the FOTA screen for the experience update of [event]. */
class ExperienceUpdateJob(
    private val fragment: DashboardFragment,
    private val event: RunExperienceUpdate,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navController.navigateSafely(OpenFota(event.details))
    }
}

/** Opens [experience] through the app's experience launcher, over the dashboard. */
class OpenExperienceJob(
    private val fragment: DashboardFragment,
    private val experience: ExperienceType,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDependencies.sharedScope.addExperienceFragment(experience, fragment.childFragmentManager, true)
    }
}

/** Runs the pending action of [event]. */
class PendingActionJob(
    @Suppress("UNUSED_PARAMETER") fragment: DashboardFragment,
    private val event: RunPendingAction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event.action()
    }
}

// ---- The view model's steps ----

/** The headset of the app state, as the connecting dialog's answer checks it. */
class ActiveDevice(val isConnected: Boolean)

/** The dashboard's view of the headset in the app state. */
class DashboardDeviceManager(private val viewModel: DashboardViewModel) {
    val activeDevice: ActiveDevice
        get() = ActiveDevice(connectionstate.isConnected(viewModel.deviceProvider.repositorySource, false))
}

/** The connection the dashboard is making: the reconnect and its state watch. */
class PendingConnection(private val viewModel: DashboardViewModel) {
    fun cancel() {
        viewModel.reconnectJob?.dispose()
        viewModel.connectionRetryJob?.dispose()
    }
}

val DashboardViewModel.deviceManager: DashboardDeviceManager
    get() = DashboardDeviceManager(this)

val DashboardViewModel.connectionHandler: PendingConnection
    get() = PendingConnection(this)

/** The view model's navigation events (the dashboard's events channel). */
val DashboardViewModel.events
    get() = navigationEvents

/** The headset connected while the connecting dialog was open: the connected path (device info). */
fun DashboardViewModel.onDeviceConnected() = connectToDevice(false)

/** Connects the headset the user chose in a dialog (switch device, connect device). */
fun DashboardViewModel.connectSelectedDevice() = reconnect()

// ---- The fragment's steps ----

/** Whether a navigation pops the back stack up to [destinationId] (inclusive) first (app.extensions.buildNavOptions). */
class PopUpToOptions(val popUp: Boolean, val destinationId: Int)

val DashboardFragment.viewModel: DashboardViewModel
    get() = dashboardViewModel

/** Resolves theme attributes of the fragment's context to the resources they point at. */
class ThemeResources(private val fragment: DashboardFragment) {
    fun resolveAttribute(attr: Int): Int {
        val value = TypedValue()
        fragment.requireContext().theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}

val DashboardFragment.resourceManager: ThemeResources
    get() = ThemeResources(this)

/** Opens the default dialog of [args] on [navController] (showDefaultDialog). */
fun DashboardFragment.showDialog(navController: androidx.navigation.NavController, args: RenteniaDefaultDialogArgs) =
    showDefaultDialog(navController, args)

/** Selects the bottom bar's tab [destinationId]. */
fun DashboardFragment.selectDestination(destinationId: Int) = selectTab(destinationId)

/** Opens web pages in the browser. */
object BrowserTabs {
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

val DashboardFragment.customTabsHelper: BrowserTabs
    get() = BrowserTabs

/** Shows or hides the dashboard's bottom bar. */
fun MainActivity.setBottomBarVisible(visible: Boolean) {
    findViewById<View>(R.id.bottomNavigation)?.isVisible = visible
}

/**
 * The default dialog's arguments under the names the dashboard's callbacks give them: [iconRes] is
 * the icon, [message] the content and the button texts the buttons. The dialog has no cancelable
 * or full-screen setting, so those two are taken and not used.
 */
@Suppress("UNUSED_PARAMETER")
fun dashboardDialogArgs(
    cancelable: Boolean = true,
    fullScreen: Boolean = false,
    iconRes: Int? = null,
    title: String,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String? = null,
    type: String,
): RenteniaDefaultDialogArgs = RenteniaDefaultDialogArgs(
    icon = iconRes,
    title = title,
    content = message,
    positiveButton = positiveButtonText,
    negativeButton = negativeButtonText,
    type = type,
)
