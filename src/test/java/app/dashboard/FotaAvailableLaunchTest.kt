package app.dashboard

import app.appkit2.FirmwareUpdateAvailable
import app.bluetooth.ExperienceLibraryFirmware
import app.di12.AppContainer
import app.rentenia.mi.AppDependencies
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * K4: an available firmware update that the kit reports (its FirmwareUpdateAvailable event) reaches
 * the started app's dashboard state, which the home panel reads, as the available update only.
 */
@RunWith(RobolectricTestRunner::class)
class FotaAvailableLaunchTest {

    private fun LaunchedApp.until(done: () -> Boolean): Boolean {
        repeat(300) { idle(); if (done()) return true; Thread.sleep(20) }
        return false
    }

    @Test
    fun availableUpdateReachesTheHomeState() {
        val app = LaunchedApp()
        assertTrue("start-up did not reach AppStartupCoroutine", app.until { runCatching { AppDependencies.sharedScope }.isSuccess })
        app.go(R.id.panelControlFragment)
        val home = (app.top() as PanelControlFragment).stateViewModel.homeState
        assertNull(home.value?.availableFota)

        // Sent again until it arrives: the kit's event stream keeps nothing for a collector that starts later.
        val event = FirmwareUpdateAvailable("https://fw.example/fw.bin", "2.0")
        assertTrue("no update in the home state", app.until {
            (home.value?.availableFota != null).also { if (!it) AppContainer.appKit.dispatchEvent(event) }
        })
        assertEquals(ExperienceLibraryFirmware("2.0", "https://fw.example/fw.bin"), home.value?.availableFota)
        assertNull(home.value?.requiredFota)
    }
}
