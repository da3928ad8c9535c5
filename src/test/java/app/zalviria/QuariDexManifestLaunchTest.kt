@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalviria

import androidx.lifecycle.lifecycleScope
import app.quaridex.ui.QuariDexFragment
import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.quaridex.QuaridexServer

/**
 * H1 from the README's start with the stand-in headset: a play-kit feature bought on the store account
 * is installed by the experiences integrator, and its manifest loads from the play kit's cloud (its
 * stand-in). Its sheet (added as the experience launcher adds a feature's UI) shows the
 * manifest's web UI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class QuariDexManifestLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun boughtPlayKitLoadsItsManifest() {
        val id = "radio.play.sw.feature.rentenia.com"
        val quaridex = QuaridexServer.start()

        val app = dashboardBought(id)
        assertTrue("the play kit's manifest did not load", app.until(20_000) { QuariDexFeature.instances[id]?.audioModel?.manifest != null })
        assertEquals("Radio", QuariDexFeature.instances[id]!!.audioModel!!.manifest!!.ui.title)

        val screens = app.activity.supportFragmentManager
        app.activity.lifecycleScope.launch { screens.beginTransaction().add(QuariDexFeature.instances[id]!!.getFeatureUi()!!, id).commit() }
        val web = { (screens.findFragmentByTag(id) as QuariDexFragment?)?.viewModel?.webViewState?.value }
        assertTrue("the sheet shows no web UI", app.until { web()?.parent != null && web()?.url == quaridex + "radio/index.html?playbackMode=exoplayer" })
    }
}
