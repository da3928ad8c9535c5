/*
 * Holds one immutable snapshot of what the dashboard screen shows. It covers visibility flags,
 * loading and editing modes, firmware that is required or only available, the media player track,
 * experiences, upgrade categories and logo URLs. Nullable fields mean the data is absent.
 */
package app.dashboard

import app.appkit2.DeviceLogoUrls
import app.appkit2.UpgradeCategory
import app.bluetooth.ExperienceLibraryFirmware
import headphone.playback.PlayerTheme

data class DashboardUiState(
    val isDeviceExpanded: Boolean,
    val showLoading: Boolean,
    val requiredFota: ExperienceLibraryFirmware?,
    val availableFota: ExperienceLibraryFirmware?,
    val isPanelControlVisible: Boolean,
    val deviceStateWasSet: Boolean,
    val isPlatformV6: Boolean,
    val showBottomNav: Boolean,
    val showStoreMenu: Boolean,
    val showAddFeatureButton: Boolean,
    val showMediaPlayer: Boolean,
    val mediaPlayerTrack: PlayerTheme?,
    val experiences: List<ExperienceViewState>,
    val categories: List<UpgradeCategory>,
    val deviceLogoUrls: DeviceLogoUrls?,
    val showDeviceImage: Boolean,
    val isGuestDevice: Boolean,
    val isEditingMode: Boolean,
    val showToolbar: Boolean
)
