package com.rentenia.earbuds.presentation.scanning.permissions

import android.bluetooth.BluetoothAdapter
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.ui4.BaseViewModel
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.google.common.util.concurrent.m_2
import config.AppProperties
import dagger.hilt.android.lifecycle.HiltViewModel
import events.PermissionsGranted
import permissions.PermissionsGroupDismissal
import events.PromptBluetooth
import events.PromptLocation
import events.PromptNotifications
import app.ui6.UiHelpers
import javax.inject.Inject
import livedata.EventChannel
import logging.Logger
import optionalpermissions.OptionalPermissions
import permissions.PermissionChecker

@HiltViewModel
class PermissionsViewModel @Inject constructor(
    private val permissionChecker: PermissionChecker,
    private val locationProvider: PermissionChecker,
    private val optionalPermissionManager: OptionalPermissions,
    private val bluetoothAdapter: BluetoothAdapter,
    private val appProperties: AppProperties,
) : BaseViewModel() {

    enum class LaymanPermissionsGroup {
        BLUETOOTH,
        LOCATION,
        STORAGE,
    }

    enum class NotificationKind {
        NOTIFICATION,
    }

    val state = MutableLiveData(PermissionsState(null, null, null))
    val events = EventChannel()

    /**
     * Runs after state and events are initialised because Kotlin initialises in textual order, so
     * this block must stay below them.
     */
    init {
        advanceToNextGroup()
    }

    var notificationPromptShown = false

    /**
     * Notifications has no layman group, so its state carries null here.
     */
    private fun fromPermissionsGroup(group: PermissionsGroup): LaymanPermissionsGroup? {
        return when (group) {
            PermissionsGroup.NOTIFICATIONS -> null
            PermissionsGroup.BLUETOOTH -> LaymanPermissionsGroup.BLUETOOTH
            PermissionsGroup.STORAGE -> LaymanPermissionsGroup.STORAGE
            PermissionsGroup.LOCATION -> LaymanPermissionsGroup.LOCATION
        }
    }

    fun promptNotificationsIfNeeded() {
        val groupValue = state.value?.group

        // This does not set notificationPromptShown itself.
        if (groupValue == PermissionsGroup.NOTIFICATIONS && notificationPromptShown == false) {
            if (appProperties.spec.shouldPromptNotifications()) {
                events.value = PromptNotifications
            }
        }
    }

    fun advanceToNextGroup() {
        var grantedCount = 0
        // Walks the groups in declaration order and stops at the first one that still needs
        // action, so only one group is shown at a time.
        for (group in PermissionsGroup.entries) {
            val isPermissionGranted = permissionChecker.hasAllPermissions(group)
            val isPermissionOptional = group.isOptional
            val isPermissionOptionalAcknowledged = optionalPermissionManager.isGranted(group)
            val bluetoothEnabled = bluetoothAdapter.isEnabled
            // Location is required only up to API 30 (Android 11).
            val requireLocation = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
            val locationUnavailable = UiHelpers.isLocationUnavailable(locationProvider)

            // A switched-off adapter blocks this group even when its permissions are already
            // granted, so this check comes before the granted check.
            if (group == PermissionsGroup.BLUETOOTH && !bluetoothEnabled) {
                // With no current state the update is skipped and only logged, but the loop still
                // stops here.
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

        // Reaches the total only when no group broke the loop, so PermissionsGranted fires only
        // when every group passed.
        if (grantedCount == PermissionsGroup.entries.size) {
            events.value = PermissionsGranted
        }
    }

    fun withGrantedGroup(withMissing: (PermissionsGroup) -> Unit) {
        val bluetoothEnabled = bluetoothAdapter.isEnabled
        val requireLocation = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
        val locationUnavailable = UiHelpers.isLocationUnavailable(locationProvider)
        val group = state.value?.group

        if (group == null) {
            return
        }

        // Adapter and location-service prompts take precedence over asking for permissions.
        if (group == PermissionsGroup.BLUETOOTH && !bluetoothEnabled) {
            events.value = PromptBluetooth
            return
        } else if (group == PermissionsGroup.LOCATION && requireLocation && locationUnavailable) {
            events.value = PromptLocation
            return
        }

        if (m_2.u(permissionChecker, group)) {
            withMissing(group)
        } else {
            advanceToNextGroup()
        }
    }

    fun onPermissionResult() {
        val group = state.value?.group

        when {
            group == null -> {}
            // advanceToNextGroup counts an optional group as passed once
            // optionalPermissionManager.isGranted reports it.
            group.isOptional -> {
                optionalPermissionManager.markOptional(group)
            }
            else -> {
                events.value = PermissionsGroupDismissal(group)
            }
        }
        // Runs before advancing, so it checks the group that was just answered, not the next one.
        promptNotificationsIfNeeded()
        advanceToNextGroup()
    }
}
