package app.dashboard

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.build.SchedulerProvider
import app.core.holder.TaggedHolder
import app.deviceinfo.DeviceProfileSetup
import app.dispatch3.Dispatcher
import app.dispatch3.TaggedDelegate
import app.holder2.DeviceManager
import app.levels.BatteryLevel
import app.levels.DualLevel
import app.levels.SingleLevel
import app.session.DeviceSessionRepository
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus
import com.rentenia.sdk.android.api.model.mediaPlayer.Track
import connectionstate.getAddressIfPaired
import headphone.playback.AppStateSnapshot
import headphone.playback.PlaybackStatus2
import headphone.playback.PlayerTheme
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import rentenia.device.EventBus
import timber.log.Timber

// The roles that the dashboard view model reads from the dependency-injected holders (R8 merged
// several unrelated classes into each holder): each one here reads the holder's slots as the
// dashboard's provider (app.di3.ProviderFactory case 4) fills them.

/** The experience library's part of the app state: the dashboard's idle and error checks read it. */
val AppStateSnapshot.connectionStatus: Any
    get() = experienceLibState

/** The headset is connected (with [orChanging], also while a connection change is made). */
fun AppStateSnapshot.isConnected(orChanging: Boolean): Boolean = connectionstate.isConnected(this, orChanging)

/** The experience library has loaded for the headset, as DashboardViewModel.connectToDevice checks it. */
fun AppStateSnapshot.isInitialized(): Boolean = connectionStatus != headphone.playback.ExperienceLibraryNotLoaded

/** The experience library reports no connection error, as DashboardViewModel.connectToDevice checks it. */
fun AppStateSnapshot.isAvailable(): Boolean = connectionStatus !is headphone.playback.ConnectionError

/**
 * The reconnect role of the device-connection worker (ServiceComponent2.createDeviceSyncWorker):
 * connects the paired headset again through the worker's device manager. Fails when no headset is
 * paired.
 */
fun TaggedHolder.reconnect(): Completable = Completable.defer {
    val address = getAddressIfPaired((sixth as EventBus).currentState())
    if (address == null) {
        Completable.error(IllegalStateException("Reconnection | no paired device"))
    } else {
        (deviceManager as DeviceManager).connect(address, true)
    }
}

/** How often the headset is asked for its battery levels, as the device-info provider does. */
private const val BATTERY_INTERVAL_MS = 15000L

/**
 * The battery role of the session use case (device session, schedulers; ViewModelComponentImpl
 * .taggedDelegate): the connected headset's battery levels.
 */
fun TaggedDelegate.observe(): Flow<BatteryLevel> =
    (primary as DeviceSessionRepository).fetchApi()
        .flatMapObservable { api -> api.device.observeBatteryStatus(BATTERY_INTERVAL_MS) }
        .map { status -> status.toBatteryLevel() }
        .asFlow()

/** A one-piece device reports [BatteryStatus.single]; earbuds report left, right and their case. */
fun BatteryStatus.toBatteryLevel(): BatteryLevel =
    if (single != BatteryStatus.UNAVAILABLE) SingleLevel(single) else DualLevel(left, right, case)

/** The device session the settings dispatcher (device session, schedulers) works on. */
val Dispatcher.deviceRepository: DeviceSessionRepository
    get() = primary as DeviceSessionRepository

/** The schedulers of the settings dispatcher. */
val Dispatcher.schedulers: SchedulerProvider
    get() = secondary as SchedulerProvider

/** The headset's media track as the dashboard's mini player shows it (length and position in ms). */
fun Track.toPlayerTheme(): PlayerTheme = PlayerTheme(
    title,
    artist,
    trackLength?.toInt(),
    trackPosition?.toInt(),
    when (playbackStatus) {
        PlaybackStatus.PLAYING -> PlaybackStatus2.PLAYING
        PlaybackStatus.PAUSED -> PlaybackStatus2.PAUSED
        PlaybackStatus.FORWARD_SEEK -> PlaybackStatus2.FWD_SEEK
        PlaybackStatus.REVERSE_SEEK -> PlaybackStatus2.REV_SEEK
        PlaybackStatus.ERROR -> PlaybackStatus2.PLAYBACK_ERROR
        PlaybackStatus.IDLE, PlaybackStatus.STOPPED, null -> PlaybackStatus2.STOPPED
    },
)

/**
 * The state with [track] as the mini player's track. The player shows when the build has the
 * mini player ([playerEnabled]) and the track can be played: it has a length, or it has a
 * position and is neither stopped nor in error.
 */
fun DashboardUiState.withMediaPlayerTrack(track: PlayerTheme?, playerEnabled: Boolean): DashboardUiState {
    val isPlayable = if (track != null) {
        Timber.d("MediaPlayerTrack | trackLength: ${track.duration}, trackPosition: ${track.position}, trackStatus: ${track.status}")
        val hasLength = track.duration != null && track.duration > 0
        val hasPosition = track.position != null
        val isStatusValid = track.status != PlaybackStatus2.STOPPED && track.status != PlaybackStatus2.PLAYBACK_ERROR
        hasLength || hasPosition && isStatusValid
    } else {
        false
    }
    return copy(showMediaPlayer = playerEnabled && isPlayable, mediaPlayerTrack = track)
}

/**
 * The device card of [this] headset. The custom name, when there is one, is the top name; the
 * headset's own name is the bottom name only when it differs from the top name and the screen is
 * a phone in portrait.
 */
fun DeviceProfileSetup.toDeviceViewState(): DeviceViewState {
    val title = customName ?: name
    val configuration = Resources.getSystem().configuration
    val isTablet = configuration.smallestScreenWidthDp >= 600
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val subtitle = if (isTablet || isLandscape || title.trim() == name.trim()) null else name
    return DeviceViewState(
        deviceInfo = device,
        topDeviceName = title,
        bottomDeviceName = subtitle,
        isConnected = isSelected,
        chargingCaseBatteryState = itemState,
        batteryState = typeState,
        deviceConnectionStatus = status,
    )
}

/** The phone's Android version as major.minor: "8.1.0" gives 8.1, "14" gives 14.0. */
fun androidOsVersion(): Float {
    val parts = Build.VERSION.RELEASE.orEmpty().split('.')
    val major = parts.getOrNull(0)?.toIntOrNull() ?: return 0f
    val minor = parts.getOrNull(1)?.toIntOrNull() ?: 0
    return "$major.$minor".toFloat()
}

/**
 * Marks in the app state whether a reconnection forced by the dashboard is running (read back by
 * connectionstate.isReconnecting): set when the dashboard's reconnect starts, cleared when it ends.
 */
fun markForcedReconnection(provider: app.device.DeviceStateProvider, forcing: Boolean) {
    provider.repository.update { state -> state.copy(isForcingReconnection = forcing) }
}
