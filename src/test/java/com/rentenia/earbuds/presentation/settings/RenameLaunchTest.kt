package com.rentenia.earbuds.presentation.settings

import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.settingsTab
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer

/**
 * K2 from the README's start: with the stand-in headset connected, the settings tab's rename goes
 * through the device session to the headset, which takes the name, and the sheet stops loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class RenameLaunchTest {

    @Test
    fun theConnectedHeadsetTakesTheNewName() {
        ConfigurationServer.start()
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        val settings = app.settingsTab()
        settings.settingsViewModel.renameDevice("My buds")
        assertTrue("not renamed: ${headset.state.name}", app.pass { headset.state.name == "My buds" })
        assertTrue("still loading", app.pass { !settings.settingsViewModel.uiState.value.isLoading })
    }
}
