package app.assistant2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import app.appkit2.FeatureId
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer
import servers.content.ContentServer

/**
 * F4 from the README's start, nothing bought: an assistant and a wake word picked on the assistant's
 * sheet (the panel's Assistant tile) are both the sheet's again after the app is started again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class AssistantPicksRestartLaunchTest {

    @Test
    fun bothPicksAreKeptAfterARestart() {
        ConfigurationServer.start()
        ContentServer.start()
        val first = dashboardWith()
        first.click(open(first).requireView(), "Spotify")
        first.click(open(first).requireView(), "OK Beat")
        first.pass(2_000) { false }
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(first.activity); callActivityOnStop(first.activity); callActivityOnDestroy(first.activity)
        }
        first.idle()

        val next = LaunchedApp()
        assertTrue("next start: ${next.nav.currentDestination}", next.pass(30_000) { next.nav.currentDestination?.id == R.id.dashboardFragment })
        val sheet = open(next)
        assertTrue("picks: ${sheet.viewModel.state}", next.pass { sheet.viewModel.state.run { assistant == "spotify" && defaultWakeWord == "okbeat" } })
    }

    /** The assistant's sheet, opened by the panel's Assistant tile unless it is open. */
    private fun open(app: LaunchedApp): AssistantFragment {
        val panel = { app.shownTab<PanelControlFragment>() }
        val sheet = { panel().parentFragmentManager.findFragmentByTag(FeatureId.NATIVE_ASSISTANT.id) as? AssistantFragment }
        if (sheet()?.view == null) {
            assertTrue("no Assistant tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Assistant") != null })
            row(panel().requireView(), "Assistant")!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertTrue("the sheet did not open", app.pass { sheet()?.view?.let { "OK Beat" in texts(it) } == true })
        return sheet()!!
    }
}
