package app.fota4

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaFragment
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.main.settingsTab
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.fota.startinginfo.BridaLioFragment
import androidx.fragment.app.Fragment
import com.rentenia.earbuds.presentation.noInternet.NoInternetDialogFragment
import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer

/**
 * K4 from the README's start with the stand-in headset: the manifest's newer firmware (uas
 * stand-in) is offered on the dashboard; its update row opens the intro, which goes on to the
 * FOTA screen; started there offline, it opens the no-internet dialog (A8), whose "Try again" with
 * the network back goes on with the update: the image goes to the headset with its progress on the screen, and
 * the update completes once the headset is back with the new firmware; "Done" then leaves the screen,
 * and the update is no longer offered. K1: the settings, read before the update, give the image's version once the
 * headset is connected again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class FotaUpdateLaunchTest {

    @Test
    fun updateRunsToCompletion() {
        ConfigurationServer.start()
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        // K1: the settings give the headset's firmware; then back to the panel.
        val settings = app.settingsTab().settingsViewModel.screenState
        assertTrue("settings give ${settings.value}", app.pass { settings.value.deviceVersion == "1.0.0" })
        (app.top() as DashboardFragment).binding.bottomNavigation.findViewById<View>(R.id.menu_item_settings)!!.performClick()
        app.idle()
        val panel = app.shownTab<PanelControlFragment>()
        val tabs = panel.parentFragmentManager
        val update = app.activity.getString(R.string.update_available)
        assertTrue("no update offered", app.pass { row(panel.requireView(), update) != null })
        row(panel.requireView(), update)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("no FOTA screen: ${tabs.fragments}", app.pass { tabs.fragments.lastOrNull() is FotaFragment })
        val fota = tabs.fragments.last() as FotaFragment
        val progress = mutableListOf<Int>()
        fota.fotaViewModel.state.observeForever { progress.add(it.progress) }
        val network = shadowOf(app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        network.setDefaultNetworkActive(false)
        app.click(fota.requireView(), app.activity.getString(2132017858))
        assertTrue("no no-internet dialog: ${tabs.fragments}", app.pass { tabs.fragments.lastOrNull() is NoInternetDialogFragment })
        // A8: its "Try again" still offline keeps the user at the dialog, over the FOTA screen.
        val dialog = tabs.fragments.last()
        (dialog as NoInternetDialogFragment).requireView().findViewById<View>(R.id.btnTryAgain)!!.performClick()
        assertTrue("not at the dialog: ${tabs.fragments}", app.pass { tabs.fragments.last().let { it is NoInternetDialogFragment && it !== dialog } && tabs.fragments.none { it is NoInternetFragment } })
        network.setDefaultNetworkActive(true)
        (tabs.fragments.last() as NoInternetDialogFragment).requireView().findViewById<View>(R.id.btnTryAgain)!!.performClick()
        assertTrue("not completed: ${fota.fotaViewModel.state.value}", app.pass { fota.fotaViewModel.state.value!!.fotaState == FotaState.DONE })
        assertTrue("progress $progress", progress.any { it in 1..99 } && 100 in progress)
        assertEquals("2.0.0", headset.state.firmwareVersion)
        // The done screen no longer says that the update is being prepared.
        assertTrue("done screen: ${texts(fota.requireView())}", app.pass(10_000) { app.activity.getString(R.string.fota_preparing_title) !in texts(fota.requireView()) })
        // "Done" leaves the FOTA screen (no second download).
        app.click(fota.requireView(), app.activity.getString(2132017861))
        assertTrue("still on ${tabs.fragments}", app.pass { tabs.fragments.none { it is FotaFragment } })
        // The dashboard shows, with no update intro over it.
        assertTrue("intro over the dashboard: ${tabs.fragments}", app.pass(5_000) { tabs.fragments.none { it is BridaLioFragment } && app.shownTab<Fragment>() is PanelControlFragment })
        // The headset now runs the manifest's release: the dashboard no longer offers the update.
        assertTrue("update still offered", app.pass { app.shownTab<PanelControlFragment>().view?.let { row(it, update) } == null })
        // Android reports the restarted headset's link, the app connects it again: the settings give the image's version.
        app.activity.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset.device))
        val shown = app.settingsTab().settingsViewModel.screenState
        assertTrue("settings give ${shown.value}", app.pass(30_000) { shown.value.deviceVersion == "2.0.0" })
    }
}
