package com.rentenia.earbuds.presentation.scanning.permissions

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A6: the scan of the started app, without its permissions, opens the permissions screen; when the
 * user refuses Bluetooth for good, the screen offers the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsDenialLaunchTest {

    /** The host has Bluetooth on and only notifications granted; the started app's scan opens the permissions screen. */
    private fun openPermissionsScreen(): LaunchedApp {
        val context = RuntimeEnvironment.getApplication()
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val app = LaunchedApp()
        app.go(R.id.action_openScanning)
        assertTrue(app.until { app.top() is PermissionsFragment })
        return app
    }

    @Test
    fun refusalForGoodOffersTheAppSettings() {
        val context = RuntimeEnvironment.getApplication()
        val app = openPermissionsScreen()

        app.click(app.top().requireView(), context.getString(R.string.permissions_bluetooth_button))
        // Android's permission dialog: refused, and it won't ask again
        val request = shadowOf(app.activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        app.idle()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // the permission request was started as an activity too
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.toList()
        val settings = started.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:" + context.packageName, settings?.dataString)
    }

    @Test
    fun pauseAndResumeAddNoDialogResultObserver() {
        val app = openPermissionsScreen()
        val fragment = app.top() as PermissionsFragment
        val result = fragment.defaultDialogContract.result
        assertEquals(0, app.observersGainedOnReturn(fragment, result))
    }
}
