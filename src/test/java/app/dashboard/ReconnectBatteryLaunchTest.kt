package app.dashboard

import android.bluetooth.BluetoothDevice
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.deviceinfo.DeviceProfileSetup
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.nodes
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.main.toDashboard
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * B6: on the dashboard the stand-in headset's link drops and the dashboard connects it again (a tap
 * on the card opens its switch-device dialog, answered yes); while it is away the card shows it not connected; once the device card is loaded again it shows the headset's name
 * and battery (each bud and the case) as read from the stand-in, and follows the levels as they change.
 * Then the headset drops and comes back by itself (Android's link-down and link-up broadcasts), drops once
 * more, and its card's "Switch" connects it again as the first time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class ReconnectBatteryLaunchTest {

    @Test
    fun cardShowsTheBatteryAfterAReconnect() {
        val headset = headsetNearby()
        val app = LaunchedApp()
        assertTrue("not on the dashboard: ${app.top()}", app.toDashboard(headset))
        val dashboard = (app.top() as DashboardFragment).getDashboardViewModel()
        val card = { texts(app.shownTab<PanelControlFragment>().requireView()) }
        val shown = with(headset.state.settings) { listOf(headset.name, "$leftDeviceQuantity%", "$rightDeviceQuantity%", "$chargingBinQuantity%") }
        assertTrue("the card shows ${card()}", app.pass { card().containsAll(shown) })

        val link = JL_BluetoothManager.getInstance(RuntimeEnvironment.getApplication())
        link.disconnect(headset.device)
        assertTrue("still connected: ${dashboard.deviceLiveData.value}", app.pass { dashboard.deviceLiveData.value?.connectionInfo == null })
        val cards = mutableListOf<DeviceProfileSetup>()
        dashboard.deviceLiveData.observeForever { cards += it }
        // away, the card shows the headset not connected (its tap asks to connect it, not for its settings)
        assertTrue("the card shows it connected", app.pass(5_000) { dashboard.deviceStateMap.value?.isConnected == false })
        // the card's tap asks to connect it (the switch-device dialog, naming it), answered yes (its first button)
        val tap = { node: SemanticsNode? -> node!!.config[SemanticsActions.OnClick].action!!.invoke() }
        tap(row(app.shownTab<PanelControlFragment>().requireView(), headset.name))
        val tabs = (app.top() as DashboardFragment).childFragmentManager.findFragmentById(R.id.bottomNavFragment)!!.childFragmentManager
        val asked = { texts(tabs.fragments.last().requireView()) }
        assertTrue("no connect dialog: ${tabs.fragments}", app.pass(5_000) { tabs.fragments.last() is RenteniaDefaultDialogFragment && asked().any { headset.name in it } })
        tap(nodes(tabs.fragments.last().requireView()).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        // the card is loaded again (a new one, before any battery is read), then its battery is read
        assertTrue("not loaded again: $cards", app.pass { cards.any { it.connectionInfo != null && it.itemState == null } })
        assertTrue("the card shows ${card()}", app.pass { card().containsAll(shown) })
        headset.state.setBattery(47, 45, 12)
        assertTrue("the card shows ${card()}", app.pass { card().containsAll(listOf("47%", "45%", "12%")) })

        // the headset drops and comes back by itself: Android reports its link down, then up, and the app connects it
        val acl = { action: String -> app.activity.sendBroadcast(Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, headset.device)) }
        link.disconnect(headset.device)
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        assertTrue("the card shows it connected", app.pass { dashboard.deviceStateMap.value?.isConnected == false })
        acl(BluetoothDevice.ACTION_ACL_CONNECTED)
        assertTrue("not back: ${dashboard.deviceStateMap.value}", app.pass { dashboard.deviceStateMap.value?.isConnected == true })
        // it drops again: the card's "Switch" connects it again and the card follows its battery
        link.disconnect(headset.device)
        assertTrue("the card shows it connected", app.pass { dashboard.deviceStateMap.value?.isConnected == false })
        tap(row(app.shownTab<PanelControlFragment>().requireView(), headset.name))
        assertTrue("no connect dialog: ${tabs.fragments}", app.pass(5_000) { tabs.fragments.last() is RenteniaDefaultDialogFragment && asked().any { headset.name in it } })
        cards.clear()
        tap(nodes(tabs.fragments.last().requireView()).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertTrue("not loaded again: $cards", app.pass { cards.any { it.connectionInfo != null && it.itemState == null } })
        headset.state.setBattery(30, 28, 9)
        assertTrue("the card shows ${card()}", app.pass { card().containsAll(listOf("30%", "28%", "9%")) })
    }
}
