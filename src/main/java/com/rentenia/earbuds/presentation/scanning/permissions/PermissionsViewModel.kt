/*
 * Walks the user through the app's permission groups one at a time and reports when all of them
 * are settled. advanceToNextGroup goes through PermissionsGroup.entries in order and puts the
 * first group still blocking into state. A group blocks when Bluetooth is off, when location
 * services are off up to Android 11, or when its permissions are neither granted nor acknowledged
 * as optional. An observer turns each state into a PermissionsUiState for the screen. Button taps
 * go through withGrantedGroup, and the screen's answers come back through the result, denial,
 * dialog and location callbacks, which usually end in another scan. Screen actions leave as values
 * on events, finishState and locationResolutionRequest.
 */
package com.rentenia.earbuds.presentation.scanning.permissions

import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.IntentSenderRequest
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import location.LocationError
import permissions.PermissionsGroupRequest
import app.ui4.BaseViewModel
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import devices.DeviceProfile as AppProperties
import dagger.hilt.android.lifecycle.HiltViewModel
import events.PermissionsGranted
import permissions.PermissionsGroupDismissal
import events.PromptBluetooth
import events.PromptLocation
import events.PromptNotifications
import javax.inject.Inject
import app.events.EventChannel
import app.logging.Logger2 as Logger
import permissions2.PermissionPreferences as OptionalPermissions
import app.core.PermissionHelper as PermissionChecker

@HiltViewModel
class PermissionsViewModel @Inject constructor(
    private val permissionChecker: PermissionChecker,
    private val locationProvider: PermissionChecker,
    private val optionalPermissionManager: OptionalPermissions,
    private val bluetoothAdapter: BluetoothAdapter,
    private val appProperties: AppProperties,
) : BaseViewModel() {

    /**
     * Groups in the user's terms; notifications have no entry here and map to null.
     */
    enum class LaymanPermissionsGroup {
        BLUETOOTH,
        LOCATION,
        STORAGE,
    }

    /**
     * Set in the state only while the group is NOTIFICATIONS.
     */
    enum class NotificationKind {
        NOTIFICATION,
    }

    /** The kind of permission the screen asks for, which picks its icon. */
    enum class PermissionType {
        BLUETOOTH,
        STORAGE,
        LOCATION,
    }

    /**
     * Starts as a state with every field null, which toUiState shows as no group. The scan only
     * writes a state when it stops on a group, so the last blocking group stays here once every
     * group is settled.
     */
    val state = MutableLiveData(PermissionsState(null, null, null))
    /**
     * This class sends PromptBluetooth, PromptLocation, PromptNotifications,
     * PermissionsGroupRequest, PermissionsGroupDismissal and PermissionsGranted here.
     */
    val events = EventChannel()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this first scan
     * runs before the properties declared further down exist.
     */
    init {
        advanceToNextGroup()
    }

    /**
     * Read by promptNotificationsIfNeeded; while it is false, the prompt can go out each time the
     * notification group is current.
     */
    var notificationPromptShown = false

    /**
     * The state for notifications carries a null laymanGroup, so the screen shows the notification
     * image instead of a type icon.
     */
    private fun fromPermissionsGroup(group: PermissionsGroup): LaymanPermissionsGroup? {
        return when (group) {
            PermissionsGroup.NOTIFICATIONS -> null
            PermissionsGroup.BLUETOOTH -> LaymanPermissionsGroup.BLUETOOTH
            PermissionsGroup.STORAGE -> LaymanPermissionsGroup.STORAGE
            PermissionsGroup.LOCATION -> LaymanPermissionsGroup.LOCATION
        }
    }

    /**
     * Sends PromptNotifications only when the current group is NOTIFICATIONS,
     * notificationPromptShown is false and the device profile's features allow it; otherwise it
     * does nothing.
     */
    fun promptNotificationsIfNeeded() {
        val groupValue = state.value?.group

        if (groupValue == PermissionsGroup.NOTIFICATIONS && notificationPromptShown == false) {
            if (appProperties.features.shouldPromptNotifications()) {
                events.value = PromptNotifications
            }
        }
    }

    /**
     * Example: if the first group passes and the second is neither granted nor acknowledged, the
     * count stops at one, the second group becomes the state and PermissionsGranted is not sent.
     */
    fun advanceToNextGroup() {
        var grantedCount = 0
        for (group in PermissionsGroup.entries) {
            val isPermissionGranted = permissionChecker.hasAllPermissions(group)
            val isPermissionOptional = group.isOptional
            val isPermissionOptionalAcknowledged = optionalPermissionManager.isGranted(group)
            val bluetoothEnabled = bluetoothAdapter.isEnabled
            // Location services are required only up to Android 11 (API 30); above it the location
            // gate is skipped and only the permission check applies.
            val requireLocation = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
            val locationUnavailable = UiHelpers.isLocationUnavailable(locationProvider)

            // Bluetooth being off blocks its group even when its permissions are granted, because
            // this gate is checked before the permission check.
            if (group == PermissionsGroup.BLUETOOTH && !bluetoothEnabled) {
                if (state.value == null) {
                    Logger.log("New state skipped because of null value!")
                } else {
                    state.value = PermissionsState(
                        group,
                        laymanGroup = fromPermissionsGroup(group),
                        notificationKind = when (group) {
                            PermissionsGroup.NOTIFICATIONS -> NotificationKind.NOTIFICATION
                            else -> null
                        },
                    )
                }
                break
            } else if (group == PermissionsGroup.LOCATION && requireLocation && locationUnavailable) {
                if (state.value == null) {
                    Logger.log("New state skipped because of null value!")
                } else {
                    state.value = PermissionsState(
                        group,
                        laymanGroup = fromPermissionsGroup(group),
                        notificationKind = when (group) {
                            PermissionsGroup.NOTIFICATIONS -> NotificationKind.NOTIFICATION
                            else -> null
                        },
                    )
                }
                break
            } else if (isPermissionOptional && isPermissionOptionalAcknowledged || isPermissionGranted) {
                grantedCount++
            } else {
                if (state.value == null) {
                    Logger.log("New state skipped because of null value!")
                } else {
                    state.value = PermissionsState(
                        group,
                        laymanGroup = fromPermissionsGroup(group),
                        notificationKind = when (group) {
                            PermissionsGroup.NOTIFICATIONS -> NotificationKind.NOTIFICATION
                            else -> null
                        },
                    )
                }
                break
            }
        }

        // Reached with a full count only when no group broke the loop, since each break leaves the
        // count below the number of entries.
        if (grantedCount == PermissionsGroup.entries.size) {
            events.value = PermissionsGranted
        }
    }

    /**
     * With no group in the state yet, a tap does nothing.
     */
    fun withGrantedGroup(withMissing: (PermissionsGroup) -> Unit) {
        val bluetoothEnabled = bluetoothAdapter.isEnabled
        val requireLocation = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
        val locationUnavailable = UiHelpers.isLocationUnavailable(locationProvider)
        val group = state.value?.group

        if (group == null) {
            return
        }

        // While Bluetooth or, up to Android 11, location services are off, the screen is asked to
        // turn them on and no permission request is made.
        if (group == PermissionsGroup.BLUETOOTH && !bluetoothEnabled) {
            events.value = PromptBluetooth
            return
        } else if (group == PermissionsGroup.LOCATION && requireLocation && locationUnavailable) {
            events.value = PromptLocation
            return
        }

        // If the group's permissions are all present, the scan runs again to move on instead of
        // calling withMissing.
        if (permissionChecker.isPermissionMissing(group)) {
            withMissing(group)
        } else {
            advanceToNextGroup()
        }
    }

    /**
     * An optional group is recorded with the optional store, whose isGranted the scan consults; a
     * required group is sent out as dismissed.
     */
    fun onPermissionResult() {
        val group = state.value?.group

        when {
            group == null -> {}
            group.isOptional -> {
                optionalPermissionManager.markOptional(group)
            }
            else -> {
                events.value = PermissionsGroupDismissal(group)
            }
        }
        // Runs before the scan, so it still sees the group that was just answered; the scan then
        // moves the state to the next blocking group.
        promptNotificationsIfNeeded()
        advanceToNextGroup()
    }

    /** Any value closes the screen. */
    val finishState = EventChannel()

    /** The system dialog that turns location services on, for the screen to show. */
    val locationResolutionRequest = channel.EventChannel<IntentSenderRequest>()

    /**
     * Built from the state the first scan in init left, because properties initialize in
     * declaration order.
     */
    private val _uiState = MutableStateFlow(toUiState(state.value))

    /** What the screen shows for the group being asked for. */
    val uiState: StateFlow<PermissionsUiState> = _uiState

    /** True when the screen was opened to connect a device; without it the screen offers a way back. */
    var requestingConnection: Boolean = true
        set(value) {
            // showBackButton depends on this flag, which the state observer does not watch, so the
            // UI state is rebuilt here.
            field = value
            _uiState.value = toUiState(state.value)
        }

    private val stateObserver = Observer<PermissionsState?> { _uiState.value = toUiState(it) }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it; LiveData also delivers its current value to it at once.
        state.observeForever(stateObserver)
    }

    override fun onCleared() {
        state.removeObserver(stateObserver)
        super.onCleared()
    }

    /**
     * Example: a LOCATION state shows the type icon and no animation; a NOTIFICATIONS state has a
     * null type, so it shows the notification image instead; the initial all-null state shows only
     * logo, background and, when not connecting, the back button.
     */
    private fun toUiState(current: PermissionsState?): PermissionsUiState {
        val group = current?.group
        val type = when (current?.laymanGroup) {
            LaymanPermissionsGroup.BLUETOOTH -> PermissionType.BLUETOOTH
            LaymanPermissionsGroup.STORAGE -> PermissionType.STORAGE
            LaymanPermissionsGroup.LOCATION -> PermissionType.LOCATION
            null -> null
        }
        return PermissionsUiState(
            // Bluetooth is shown by the animation, the other groups by their icon.
            showTypeIcon = type != null && type != PermissionType.BLUETOOTH,
            showNotificationImage = group == PermissionsGroup.NOTIFICATIONS,
            showAnimation = type == PermissionType.BLUETOOTH,
            showLogo = true,
            showBackground = true,
            showBackButton = !requestingConnection,
            permissionType = type,
            notificationKind = current?.notificationKind,
            group = group,
        )
    }

    fun onButtonClick() {
        // The callback runs only when the group's permissions are missing, so a request goes out
        // just for groups that need one.
        withGrantedGroup { group -> events.value = PermissionsGroupRequest(group) }
    }

    fun onBackPressed() {
        finishState.value = Unit
    }

    /**
     * The user answered and the system may ask again: the groups are checked again. Only a refusal
     * for good ([onPermissionsDenied]) is the group's dismissal.
     */
    fun onPermissionsResult(result: Map<String, Boolean>) {
        Logger.log("Permissions result: $result")
        // The map is only logged; the scan reads the permissions afresh.
        advanceToNextGroup()
    }

    /**
     * The user refused [permissions] for good: an optional group is not asked again, a required one
     * is dismissed (the screen offers the app's settings).
     */
    fun onPermissionsDenied(permissions: List<String>) {
        Logger.log("Permissions denied: $permissions")
        onPermissionResult()
    }

    fun onLocationServiceEnabled() {
        advanceToNextGroup()
    }

    fun onLocationServiceFailed(error: LocationError) {
        // Only logs; the state stays on the location group, so while location services stay off
        // the next tap prompts for them again.
        Logger.log("Location service not enabled: $error")
    }

    /** The default dialog's answer: on the positive button the groups are checked again. */
    fun onDialogResult(result: Any?) {
        // Comparing Any? with true passes only for Boolean true; null or any other value leaves
        // the state as it is.
        if (result == true) advanceToNextGroup()
    }

    /**
     * Asks the system whether location services are on; when they are not and the system can
     * turn them on, its dialog goes out on [locationResolutionRequest].
     */
    fun requestLocationService() {
        // Without a context no check is made and nothing is sent.
        val context = locationProvider.context ?: return
        // The settings check asks whether the device can serve a high-accuracy location request.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
            .addOnSuccessListener { onLocationServiceEnabled() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    // The exception's resolution is wrapped in an IntentSenderRequest so the
                    // screen can launch the system dialog.
                    locationResolutionRequest.setValue(IntentSenderRequest.Builder(e.resolution).build())
                } else {
                    // Any other failure is passed on as a refusal, which is only logged.
                    onLocationServiceFailed(LocationError.DENY)
                }
            }
    }
}

/** The group the screen asks for, in the user's terms, and the notification kind when it asks for notifications. */
data class PermissionsState(
    val group: PermissionsGroup?,
    val laymanGroup: PermissionsViewModel.LaymanPermissionsGroup?,
    val notificationKind: PermissionsViewModel.NotificationKind?,
)

/** What the permissions screen shows. */
data class PermissionsUiState(
    val showTypeIcon: Boolean,
    val showNotificationImage: Boolean,
    val showAnimation: Boolean,
    val showLogo: Boolean,
    val showBackground: Boolean,
    val showBackButton: Boolean,
    val permissionType: PermissionsViewModel.PermissionType?,
    val notificationKind: PermissionsViewModel.NotificationKind?,
    val group: PermissionsGroup?,
)

/** Whether location services are off (scanning needs them up to Android 11). */
private object UiHelpers {
    fun isLocationUnavailable(locationProvider: PermissionChecker): Boolean {
        // A missing context or LocationManager counts as unavailable, which keeps the location
        // group blocking up to Android 11.
        val context = locationProvider.context ?: return true
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return true
        return !LocationManagerCompat.isLocationEnabled(manager)
    }
}
