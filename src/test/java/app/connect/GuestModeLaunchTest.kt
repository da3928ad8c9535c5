package app.connect

import app.account.AccountManager
import app.session.ConnectionState
import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * B9: guest mode on the started app. The activity's DeviceConnectionViewModel starts the guest
 * setup as its connection callbacks do; the kit then holds the stand-in guest device (the account
 * session reads as a guest one) and the connection is monitored as for a connected headset.
 */
@RunWith(RobolectricTestRunner::class)
class GuestModeLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun guestSetupBindsTheGuestDevice() {
        val app = LaunchedApp()
        val vm = app.activity.deviceConnectionViewModel
        vm.sessionTracker.clear()
        assertFalse(AccountManager.getSession().isGuest)

        vm.startGuestModeSetup()
        app.idle()

        assertTrue(AccountManager.getSession().isGuest)
        assertEquals(ConnectionState.Monitoring, vm.sessionTracker.sessionState.value)
    }
}
