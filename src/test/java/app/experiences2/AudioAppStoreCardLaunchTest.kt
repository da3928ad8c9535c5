package app.experiences2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import app.marketplace.buyFromStoreCard
import app.welnoza.RentaNexDialogFragment
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.content.ContentServer
import servers.developer.DeveloperServer

/**
 * I1 with the stand-in headset on the dashboard: the store sells the translator, an audio app that the
 * experience config offers the headset (set up only once bought), on a card of its own; bought from its
 * card's paywall (held at the billing stand-in, then Restore), its tile on the panel opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class AudioAppStoreCardLaunchTest {

    @Test
    fun audioAppBoughtFromItsCardOpensFromItsTile() {
        val id = "translator.sw.feature.rentenia.com"
        listOf(CognitoServer::start, ConfigurationServer::start, ContentServer::start).forEach { it() }
        val developer = DeveloperServer.start()
        AndroidKeyStoreHost.install()
        val app = dashboardWith()
        app.buyFromStoreCard("translator@mail.test", "Translator", "defunc-translator_monthly")
        val panel = { app.shownTab<PanelControlFragment>() }
        assertTrue("no Translator tile: ${texts(panel().requireView())}", app.pass(30_000) { row(panel().requireView(), "Translator") != null })
        row(panel().requireView(), "Translator")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val screens = panel().parentFragmentManager
        assertTrue("no sheet: ${screens.fragments}", app.pass { (screens.findFragmentByTag(id) as? RentaNexDialogFragment)?.dialog?.isShowing == true })
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())
        val web = { screens.findFragmentByTag(id)!!.view?.all()?.firstOrNull { it is WebView } as WebView? }
        assertTrue("no web page", app.pass { web() != null })
        assertEquals(developer + "translator/", shadowOf(web()).lastLoadedUrl)
    }
}
