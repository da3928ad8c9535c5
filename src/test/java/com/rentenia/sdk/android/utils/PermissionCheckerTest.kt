/*
 * Checks PermissionChecker.checkPermission on Robolectric's application. Inside the SDK range it
 * is given, the answer follows the runtime grant. Outside that range, the permission counts as
 * granted without any grant.
 */
package com.rentenia.sdk.android.utils

import android.Manifest
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun scanPermissionFollowsTheGrantInsideItsSdkRange() {
        // Nothing is granted yet, so the check gives false.
        assertFalse(PermissionChecker.checkPermission(app, Manifest.permission.BLUETOOTH_SCAN, 31))
        // Robolectric's shadow grants the permission to the application.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        assertTrue(PermissionChecker.checkPermission(app, Manifest.permission.BLUETOOTH_SCAN, 31))
    }

    @Test
    fun permissionOutsideItsSdkRangeCountsAsGranted() {
        // Legacy location permission is only asked up to Android 11 (SDK 30); this runs on SDK 35.
        assertTrue(PermissionChecker.checkPermission(app, Manifest.permission.ACCESS_FINE_LOCATION, 0, 30))
    }
}
