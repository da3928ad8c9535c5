/*
 * Answers two questions for the SDK: whether location services are on and whether a permission is
 * granted. Outside their SDK level range both skip the real check and report true. Both range
 * checks read the level through BuildConfigProvider.
 */
package com.rentenia.sdk.android.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionChecker {

    private fun shouldCheckLocationIsOn(): Boolean {
        // location is only checked below android 12
        return BuildConfigProvider.getVersionSdkInt() < Build.VERSION_CODES.S
    }

    /**
     * @param from required min sdk version
     * @param to required max sdk version
     */
    private fun shouldCheckPermission(from: Int, to: Int): Boolean {
        // Both bounds are inclusive: a range from 23 to 30 is checked on 23 and 30 but not on 31.
        val versionSdkInt = BuildConfigProvider.getVersionSdkInt()
        return from <= versionSdkInt && versionSdkInt <= to
    }

    fun checkLocationIsOn(context: Context): Boolean {
        var isLocationEnabled = true
        // From Android 12 on, this check is skipped and location counts as on.
        if (shouldCheckLocationIsOn()) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var gps_enabled = false
            var network_enabled = false
            var passive_enabled = false
            var fused_enabled= true // fused is available only on android 12+
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                passive_enabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    fused_enabled = locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)
                }
                isLocationEnabled = gps_enabled || network_enabled || passive_enabled || fused_enabled
            } catch (ignored: Exception) {
                isLocationEnabled = false
            }
        }
        return isLocationEnabled
    }

    fun checkPermission(
        context: Context,
        permission: String,
        requiredSdk: Int = 0,
        maxSdkVersion: Int = BuildConfigProvider.getVersionSdkInt()
    ): Boolean {
        // Outside the SDK range the permission is treated as granted; with the default bounds of 0
        // and the current level, it is always checked.
        val isGranted = if (shouldCheckPermission(requiredSdk, maxSdkVersion)) {
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        return isGranted
    }

    object BuildConfigProvider {
        /**
         * Single source of the SDK level for both range checks; the FUSED_PROVIDER check reads
         * Build.VERSION directly instead.
         */
        fun getVersionSdkInt() = Build.VERSION.SDK_INT
    }
}
