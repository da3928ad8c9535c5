package app.packages

import android.content.Context
import android.view.ViewGroup
import app.coroutines.md.Luna
import app.welnoza.RentaNexDialogFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.developer.DeveloperServer

/**
 * F5/F6 from the started app: a bought AI audio app (stored purchase) is installed by the
 * experiences integrator from its manifest on the audio-app server's stand-in, which gives its
 * title and the session socket's address (the luna stand-in) for the assistant's session; its
 * sheet opens and draws.
 */
@RunWith(RobolectricTestRunner::class)
class AudioAppInstallLaunchTest {

    @Test
    fun boughtAudioAppIsInstalledFromItsManifestAndItsSheetOpens() {
        val id = "chatai.sw.feature.rentenia.com"
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("experiences", Context.MODE_PRIVATE).edit().putStringSet("purchased_ids", setOf(id)).commit()
        DeveloperServer.start()

        val app = LaunchedApp()
        assertTrue("the audio app was not installed", app.until(20_000) { AudioAppFeature.featureCache[id]?.audioModel?.audioAppManifest != null })
        val feature = AudioAppFeature.getFeature(id)
        assertEquals("Chat", feature.getTitle())
        val socket = { context.getSharedPreferences("luna_config", Context.MODE_PRIVATE).getString("webSocketUrl_$id", null) }
        app.until(3_000) { socket() != null }
        assertEquals("luna ${Luna.instances[id]?.container}", System.getProperty("earbuds.server.luna") + "chat", socket())

        val sheet = runBlocking { feature.createFragment() } as RentaNexDialogFragment
        sheet.show(app.activity.supportFragmentManager, id)
        app.idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue("the sheet drew nothing", (sheet.requireView() as ViewGroup).childCount > 0)
    }
}
