/*
 * Walks the launched app to its scan screen, connects the advertised StandInHeadset by invoking
 * its row's click action, then drops the link through the JieLi Bluetooth manager and expects
 * navigation to reach the bad-connection dialog. The connection is confirmed on the screen's
 * ScanViewModel before the drop, so the dialog can only follow the lost link.
 */
package app.scanning

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.phoneReady
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.walkToScan
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The scan's lost connection: the stand-in headset, tapped on the scan, is connected to the app
 * (not yet as an audio device), then its link drops: the scan shows the bad-connection dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class BadConnectionLaunchTest {

    @Test
    fun droppedHeadsetShowsTheBadConnectionDialog() {
        phoneReady()
        val headset = StandInHeadset().apply { advertise() }
        val app = LaunchedApp()
        app.walkToScan()
        // The view model is taken from the screen on top, so the test reads the same instance the
        // scan screen holds.
        val scan = ViewModelProvider(app.top())[ScanViewModel::class.java]
        check(app.pass { row(app.top().requireView(), headset.name) != null }) { "not listed" }
        // The Compose click action is invoked directly on the row's semantics, with no touch
        // event.
        row(app.top().requireView(), headset.name)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("not delivered: ${app.top()}", app.pass { scan.connectedDevice != null })

        JL_BluetoothManager.getInstance(RuntimeEnvironment.getApplication()).disconnect(headset.device)

        assertTrue("no dialog: ${app.nav.currentDestination}", app.pass { app.nav.currentDestination?.id == R.id.badConnectionDialog })
    }
}
