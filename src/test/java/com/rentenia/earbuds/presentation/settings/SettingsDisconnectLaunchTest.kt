package com.rentenia.earbuds.presentation.settings

import android.view.View
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer

/**
 * K2: the settings sheet's rename goes through the device session: with the stand-in headset
 * connected from the README's start the headset takes the name; with no headset it is refused, the
 * sheet stops loading and shows the rename-failed dialog. B8's disconnect is DisconnectConfirmLaunchTest's.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsDisconnectLaunchTest {

    @Test
    @Config(shadows = [PhoneBluetoothAdapter::class])
    fun theConnectedHeadsetTakesTheNewName() {
        ConfigurationServer.start()
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        (app.top() as DashboardFragment).binding.bottomNavigation.findViewById<View>(R.id.main_graph)!!.performClick()
        app.idle()
        val settings = app.shownTab<SettingsFragment>()
        settings.settingsViewModel.renameDevice("My buds")
        org.junit.Assert.assertTrue("not renamed: ${headset.state.name}", app.pass { headset.state.name == "My buds" })
        org.junit.Assert.assertTrue("still loading", app.pass { !settings.settingsViewModel.uiState.value.isLoading })
    }

    @Test
    fun aRefusedRenameStopsLoadingAndSaysSo() {
        val app = LaunchedApp()
        app.go(R.id.action_openSettings)
        val viewModel = (app.top() as SettingsFragment).settingsViewModel
        val thrown = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); thrown.add(e) }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e -> e.printStackTrace(); thrown.add(e) }

        // No headset: the session refuses the rename and the sheet stops loading.
        viewModel.renameDevice("My buds")
        val deadline2 = System.currentTimeMillis() + 5000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline2) {
            Thread.sleep(20)
            app.idle()
        }
        assertFalse(viewModel.uiState.value.isLoading)
        assertFalse(viewModel.uiState.value.showRenameDialog)
        org.junit.Assert.assertTrue("no rename-failed dialog", app.until { app.nav.currentDestination?.id == R.id.renteniaDefaultDialog })
        org.junit.Assert.assertEquals(emptyList<Throwable>(), thrown.toList())
    }
}
