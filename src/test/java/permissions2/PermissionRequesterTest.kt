/*
 * Drives PermissionRequester on a plain fragment inside a Robolectric FragmentActivity, with
 * callbacks that store the permitted map or the denied list. One test answers the Bluetooth
 * request with one denial, and only the denied permission is reported. The other test pre-grants
 * the group, which yields the full permitted map with no denial. It also shows that the location
 * rationale turns true once any permission of the group asks for one.
 */
package permissions2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity, fragment and
     * callback state.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = Fragment()
    private val requester = PermissionRequester(fragment)
    private var permitted: Map<String, Boolean>? = null
    private var denied: List<String>? = null
    private val bluetooth = PermissionsGroup.BLUETOOTH.permissions

    private fun showScreen() {
        // registered before the fragment is created, as the permissions screen does
        requester.registerLauncher({ permitted = it }, { denied = it })
        // commitNow attaches the fragment synchronously, so the launcher can be used as soon as
        // showScreen returns.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permissions").commitNow()
    }

    @Test
    fun deniedPermissionsOfTheGroupAreReported() {
        showScreen()
        requester.launcher.launch(bluetooth)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(bluetooth.toList(), request.requestedPermissions.toList())
        // Results pair up with requestedPermissions by index, so the second permission is the
        // denied one, and the test expects it to be BLUETOOTH_SCAN.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED),
        )
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN), denied)
        // A partial denial must not also report a permitted map.
        assertNull(permitted)
    }

    @Test
    fun grantedGroupContinuesAndRationaleFollowsAnyPermission() {
        shadowOf(activity.application).grantPermissions(*bluetooth)
        showScreen()
        requester.launcher.launch(bluetooth)
        // Idling the main looper lets the posted result reach the callback before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(bluetooth.associateWith { true }, permitted)
        assertNull(denied)

        // No location permission is flagged yet, so the rationale starts false.
        assertFalse(requester.shouldShowRationale(PermissionsGroup.LOCATION))
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true)
        assertTrue(requester.shouldShowRationale(PermissionsGroup.LOCATION))
    }
}
