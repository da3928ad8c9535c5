package app.assistant2

import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.assistant.AssistantFeature
import app.di12.AppContainer
import app.paywall.dialog.PaywallDialogFragment
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer
import servers.content.ContentServer

/** F4 through the started app: the assistant experience, set up, opens its sheet and draws it with its title, description and the assistants and wake words; its loading ends and a wake word's pick reaches the view model. Opened by a tap on the panel's assistant tile, its upgrade opens the extended assistant's own paywall (its store bundle's). */
@RunWith(RobolectricTestRunner::class)
class AssistantSheetLaunchTest {

    @Test
    fun assistantSheetOpens() {
        val app = LaunchedApp()
        val assistant = AssistantFeature()
        val sheet = runBlocking {
            assistant.init(app.activity)
            assistant.getUI()
        } as AssistantFragment
        sheet.show(app.activity.supportFragmentManager, "assistant")
        app.idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue("the sheet drew nothing", (sheet.requireView() as ViewGroup).childCount > 0)
        val shown = texts(sheet.requireView())
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Assistant", "Talk to your phone's voice assistant through your earbuds.", "Spotify", "OK Beat")))
        assertTrue("the sheet's loading did not end", app.pass { !sheet.viewModel.state.isLoading })
        app.click(sheet.requireView(), "OK Beat")
        assertTrue("the pick did not reach the view model", app.pass { sheet.viewModel.state.defaultWakeWord == "okbeat" })
    }

    @Test
    @Config(shadows = [PhoneBluetoothAdapter::class])
    fun upgradeOpensTheExtendedAssistantsPaywall() {
        ConfigurationServer.start()
        ContentServer.start()
        val app = dashboardWith()
        val panel = { app.shownTab<PanelControlFragment>() }
        val id = FeatureId.NATIVE_ASSISTANT.id
        // The extended assistant is offered and, as its store bundle is paid, not owned before it is bought.
        assertTrue("no unpaid extended assistant", app.pass { AppContainer.rentaNex.getActiveFeatures().any { it.type.id == FeatureId.EXTENDED_NATIVE_ASSISTANT.id && !AppContainer.rentaNex.isPurchased(it) } })
        assertTrue("no Assistant tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Assistant") != null })
        row(panel().requireView(), "Assistant")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val screens = panel().parentFragmentManager
        val sheet = { screens.findFragmentByTag(id) as? AssistantFragment }
        val upgrade = app.activity.getString(R.string.i79_assistant_upgrade)
        assertTrue("no upgrade: ${screens.fragments}", app.pass { sheet()?.view?.let { upgrade in texts(it) } == true })
        app.click(sheet()!!.requireView(), upgrade)
        val paywall = { screens.findFragmentByTag("rentenia_paywall") as? PaywallDialogFragment }
        assertTrue("no paywall: ${screens.fragments}", app.pass { paywall()?.pendingEventId == FeatureId.EXTENDED_NATIVE_ASSISTANT.id })
        // It is the extended assistant's own paywall (the store bundle listing it), not the store's general offering.
        fun shown(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { shown(it) }
        val detail = { paywall()?.let { shown(it) }.orEmpty().filterIsInstance<PaywallDetailFragment>().firstOrNull() }
        assertTrue("not its paywall: ${paywall()?.let { shown(it) }}",
            app.pass { detail()?.let { it.viewModel.productId == "bundle.assistant.premium" && it.view?.let { v -> "Assistant Premium" in texts(v) } == true } == true })
    }
}
