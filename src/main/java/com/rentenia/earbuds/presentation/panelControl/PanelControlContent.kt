package com.rentenia.earbuds.presentation.panelControl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dashboard.PublishDeviceListJob
import app.dashboard.dashboardFragment
import app.dashboard.ShowSwitchDevice
import app.dashboard2.GaltetoItemContent
import app.livedata.requireValue
import app.panelcontrol.GoToFotaUpdate
import app.panelcontrol.PanelControlObserver
import app.ui.compose3.ComposeHelpers
import com.rentenia.earbuds.R
import extensions.navigateSafely
import kotlinx.coroutines.launch

/**
 * The panel's dashboard grid ([GaltetoItemContent]) for [fragment]: the device cell from the
 * dashboard's device state, the home buttons from the shared dashboard view model's home state (in their
 * order, the removed ones only while editing), the mini player from the home state's track.
 * A tile tap, a drag and an add/remove tap go to the panel's observer (PanelControlObserver kinds 2,
 * 1 and its last kind); a long press starts editing, and the save press ends editing and stores the
 * order (PublishDeviceListJob, the experience order store).
 */
@Composable
fun PanelControlContent(fragment: PanelControlFragment) {
    val dashboard = fragment.stateViewModel
    val panel = fragment.panelViewModel
    val state by dashboard.homeState.observeAsState(dashboard.homeState.requireValue())
    // The device card is the one the dashboard's own view model loads (DashboardFragment runs
    // onHomeOpen on it); the panel's nav_graph instance holds one only after a FOTA refresh.
    val device by (fragment.dashboardFragment?.dashboardViewModel ?: dashboard).deviceStateMap.observeAsState()
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val activity = fragment.requireActivity()
    val availableFota = state.availableFota
    val buttons = state.experiences
        .map { it.experienceButton }
        .sortedBy { it.localOrder ?: Int.MAX_VALUE }
        .filter { state.isEditingMode || !it.isRemoved }

    GaltetoItemContent(
        image = null,
        label = if (availableFota != null) stringResource(R.string.update_available) else null,
        title = null,
        secondaryLabel = device?.bottomDeviceName,
        tertiaryLabel = null,
        earbudName = device?.topDeviceName.orEmpty(),
        deviceModel = device?.deviceInfo?.model.orEmpty(),
        isConnected = device?.isConnected == true,
        showButtons = true,
        isEditing = state.isEditingMode,
        buttons = buttons,
        itemType = device?.batteryState,
        itemState = device?.chargingCaseBatteryState,
        topSpacing = ComposeHelpers.statusBarHeight(activity, density),
        bottomSpacing = ComposeHelpers.statusBarInset(activity, density),
        drawable = null,
        isEditable = buttons.any { it.isEditable },
        onUpdateClick = {
            availableFota?.let { fota ->
                scope.launch { panel.eventChannel.emit(GoToFotaUpdate(fota.url, fota.version.orEmpty())) }
            }
        },
        // The dashboard opens the scan (OpenAddDevice) or, with no headset set up, the onboarding.
        onSwitchDeviceClick = { fragment.dashboardFragment?.dashboardViewModel?.onHelpClicked() },
        onSettingsClick = { fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_openSettings)) },
        isMinimized = false,
        onSectionClicked = PanelControlObserver(fragment, 2),
        isPlaying = state.showMediaPlayer,
        playerState = state.mediaPlayerTrack,
        onNextClicked = { dashboard.next() },
        onPauseClicked = { dashboard.pause() },
        onPlayClicked = { dashboard.play() },
        onPreviousClicked = { dashboard.previous() },
        // The dashboard asks to switch the shown headset over to the app (ShowSwitchDevice); its
        // positive answer connects it (DashboardFragmentCallbacks kind 0).
        onConnectClick = { fragment.dashboardFragment?.dashboardViewModel?.navigationEvents?.value = ShowSwitchDevice(device?.topDeviceName.orEmpty()) },
        onEditingLongPress = { dashboard.homeState.value = dashboard.homeState.requireValue().copy(isEditingMode = true) },
        onEditingSavePress = {
            dashboard.homeState.value = dashboard.homeState.requireValue().copy(isEditingMode = false)
            scope.launch { PublishDeviceListJob(dashboard)() }
        },
        onAddRemoveClick = PanelControlObserver(fragment, 5),
        updateHomeButtonsOrder = PanelControlObserver(fragment, 1),
    )
}

