package app.spatial

import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.flows.ExperienceStore
import app.latency.LatencyModeState
import app.sheet.mode.ConnectionMode
import app.ui.sheet.ComposeSheetFragment
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D7 from the README's start with the stand-in headset (game mode bought on the store account): the
 * low-latency sheet's toggle, set up first on the guest device of the start, sets the connected
 * headset's game mode through the JieLi plug-in, and the mode reads back from the headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class GameModeLaunchTest {

    @Test
    fun toggleSetsTheHeadsetsGameMode() {
        val headset = StandInHeadset()
        val app = dashboardBought(FeatureId.LOW_LATENCY_AUDIO.id, headset = headset)

        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        panel.panelViewModel.launchTypeAction(ExperienceType(FeatureId.LOW_LATENCY_AUDIO.id), screens)
        assertTrue("no sheet: ${screens.fragments}", app.pass { screens.findFragmentByTag(FeatureId.LOW_LATENCY_AUDIO.id) is ComposeSheetFragment })
        (screens.findFragmentByTag(FeatureId.LOW_LATENCY_AUDIO.id) as ComposeSheetFragment).viewModel.select(ConnectionMode.STANDARD)
        assertTrue("the headset's game mode is off", app.pass { headset.state.isGameMode })

        val read = CoroutineScope(Dispatchers.IO).async { ExperienceStore.instance.latencyController().getMode() }
        assertTrue("not read back", app.pass { read.isCompleted })
        assertEquals(LatencyModeState.On, runBlocking { read.await() })
    }
}
