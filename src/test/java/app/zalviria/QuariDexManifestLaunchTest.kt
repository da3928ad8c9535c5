@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalviria

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.quaridex.ui.QuariDexFragment
import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.quaridex.QuaridexServer

/**
 * H1 from the started app: a bought play-kit feature (stored purchase) is installed by the
 * experiences integrator, and its manifest loads from the play kit's cloud (its stand-in). With a
 * headset bound, its sheet (added as the experience launcher adds a feature's UI) shows the
 * manifest's web UI.
 */
@RunWith(RobolectricTestRunner::class)
class QuariDexManifestLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun boughtPlayKitLoadsItsManifest() {
        val id = "radio.play.sw.feature.rentenia.com"
        RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE).edit().putStringSet("purchased_ids", setOf(id)).commit()
        val quaridex = QuaridexServer.start()

        val app = LaunchedApp()
        assertTrue("the play kit's manifest did not load", app.until(20_000) { QuariDexFeature.instances[id]?.audioModel?.manifest != null })
        assertEquals("Radio", QuariDexFeature.instances[id]!!.audioModel!!.manifest!!.ui.title)

        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        assertTrue("no headset bound", app.until { runCatching { DeviceBleManager.getInstance() }.isSuccess })
        val screens = app.activity.supportFragmentManager
        app.activity.lifecycleScope.launch { screens.beginTransaction().add(QuariDexFeature.instances[id]!!.getFeatureUi()!!, id).commit() }
        val web = { (screens.findFragmentByTag(id) as QuariDexFragment?)?.viewModel?.webViewState?.value }
        assertTrue("the sheet shows no web UI", app.until { web()?.parent != null && web()?.url == quaridex + "radio/index.html?playbackMode=exoplayer" })
    }
}
