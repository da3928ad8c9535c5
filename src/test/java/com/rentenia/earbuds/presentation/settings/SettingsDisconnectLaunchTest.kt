package com.rentenia.earbuds.presentation.settings

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B8/K2: the settings sheet's disconnect and rename go through the device session (no headset here). */
@RunWith(RobolectricTestRunner::class)
class SettingsDisconnectLaunchTest {

    @Test
    fun disconnectAndRenameReachTheDeviceSession() {
        val app = LaunchedApp()
        app.go(R.id.action_openSettings)
        val viewModel = (app.top() as SettingsFragment).settingsViewModel
        val thrown = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); thrown.add(e) }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e -> e.printStackTrace(); thrown.add(e) }

        viewModel.onDisconnectClick()
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            app.idle()
        }
        assertFalse(viewModel.uiState.value.isLoading)

        // No headset: the session refuses the rename and the sheet stops loading.
        viewModel.renameDevice("My buds")
        val deadline2 = System.currentTimeMillis() + 5000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline2) {
            Thread.sleep(20)
            app.idle()
        }
        assertFalse(viewModel.uiState.value.isLoading)
        assertFalse(viewModel.uiState.value.showRenameDialog)
        org.junit.Assert.assertEquals(emptyList<Throwable>(), thrown.toList())
    }
}
