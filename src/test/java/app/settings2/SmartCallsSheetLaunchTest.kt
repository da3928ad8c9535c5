package app.settings2

import androidx.compose.ui.semantics.SemanticsActions
import app.appkit2.FeatureId
import app.voice.VoiceControlFeature
import app.voice.VoiceControlRegistry
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import core.dashboardBought
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D8 from the README's start: with smart calls and voice control bought on the store account, the
 * panel's "Smart calls" tile opens its sheet, whose start ends loading and lists the call commands
 * of the headset's voice pack, each once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class SmartCallsSheetLaunchTest {

    @Test
    fun boughtSheetEndsLoadingAndListsTheCallCommands() {
        val id = FeatureId.SMART_CALLS.id
        val app = dashboardBought(id, VoiceControlFeature().id)
        assertTrue("voice control was not set up", app.pass { VoiceControlRegistry.initializedFlow.value })
        val panel = { app.shownTab<PanelControlFragment>() }
        assertTrue("no Smart calls tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Smart calls") != null })
        row(panel().requireView(), "Smart calls")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = { panel().parentFragmentManager.findFragmentByTag(id) as? HeadsetSettingsFragment }
        val calls = { texts(sheet()!!.requireView()).filter { it == "Accept call" || it == "Reject call" } }
        assertTrue("still loading or not listed once each: ${sheet()?.viewModel?.currentState()}",
            app.pass { sheet()?.view != null && !sheet()!!.viewModel.currentState().loading && calls().sorted() == listOf("Accept call", "Reject call") })
    }
}
