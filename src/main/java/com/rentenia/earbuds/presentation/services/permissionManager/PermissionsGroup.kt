package com.rentenia.earbuds.presentation.services.permissionManager

import android.Manifest
import android.annotation.SuppressLint

// CAUTION!!! adding or removing any permission, add or remove it in manifest too.
@SuppressLint("InlinedApi")
enum class PermissionsGroup(val isOptional: Boolean, val permissions: Array<String>) {
    /**
     * POST_NOTIFICATIONS and the Bluetooth constants come from newer API levels, hence the lint
     * suppression. This is the only optional group.
     */
    NOTIFICATIONS(true, arrayOf(Manifest.permission.POST_NOTIFICATIONS)),
    BLUETOOTH(
        false,
        // if any new permission added, please add the related manifest element
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    ),
    STORAGE(
        false, // if any new permission added, please add the related manifest element
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    ),
    LOCATION(
        // if any new permission added, please add the related manifest element
        false,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ),
}
