package com.rentenia.earbuds.presentation.settings

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * K2: the settings sheet's rename goes through the device session (no headset here): refused, it
 * stops loading and shows the rename-failed dialog (with the headset: RenameLaunchTest). B8's
 * disconnect is DisconnectConfirmLaunchTest's.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsDisconnectLaunchTest {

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
