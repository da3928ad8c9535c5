package app.zalviria

import android.content.Context
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.quaridex.QuaridexServer

/**
 * H1 from the started app: a bought play-kit feature (stored purchase) is installed by the
 * experiences integrator, and its manifest loads from the play kit's cloud (its stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class QuariDexManifestLaunchTest {

    @Test
    fun boughtPlayKitLoadsItsManifest() {
        val id = "radio.play.sw.feature.rentenia.com"
        RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE).edit().putStringSet("purchased_ids", setOf(id)).commit()
        QuaridexServer.start()

        val app = LaunchedApp()
        assertTrue("the play kit's manifest did not load", app.until(20_000) { QuariDexFeature.instances[id]?.audioModel?.manifest != null })
        assertEquals("Radio", QuariDexFeature.instances[id]!!.audioModel!!.manifest!!.ui.title)
    }
}
