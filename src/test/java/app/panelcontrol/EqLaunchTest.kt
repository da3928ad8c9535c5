package app.panelcontrol

import androidx.lifecycle.ViewModelProvider
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import com.jieli.bluetooth.bean.device.eq.EqInfo
import com.rentenia.earbuds.domain.useCases.connection.ConnectionStatusProvider
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.feature.equalizer.ui.EqualizerFragment
import com.rentenia.feature.equalizer.ui.EqualizerViewModel
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D3 from the README's start with the stand-in headset (HeadsetHost.kt): the EQ screen, opened
 * by its panel tile, shows its title and description, lists the headset's preset with its band gains, and its preset chip selects that
 * preset on the headset (flat where the headset no longer holds it: PresetApplyBlock).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class EqLaunchTest {

    @Test
    fun eqScreenShowsAndSelectsTheHeadsetsPreset() {
        val headset = StandInHeadset()
        // preset 2, +6 dB on the lowest band
        headset.state.eqInfo = EqInfo(2, byteArrayOf(6, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        val app = dashboardWith(headset)

        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        // the EQ tile first asks whether both buds answer (PanelControlViewModel): open it once they do, as the card shows them
        val buds = PanelControlViewModel::class.java.getDeclaredField("connectionUseCase").apply { isAccessible = true }.get(panel.panelViewModel) as ConnectionStatusProvider
        var asked: Disposable? = null
        var answered = false
        var refused: Throwable? = null
        assertTrue("the buds don't answer: $refused", app.pass(60_000) { if (asked?.isDisposed != false) asked = buds.observeState().subscribe({ answered = true }, { refused = it }); answered })
        panel.panelViewModel.launchTypeAction(ExperienceType(FeatureId.EQ.id), screens)
        assertTrue("no EQ screen: ${screens.fragments}", app.pass { screens.findFragmentByTag(FeatureId.EQ.id) is EqualizerFragment })
        val eq = ViewModelProvider(screens.findFragmentByTag(FeatureId.EQ.id)!!)[EqualizerViewModel::class.java]
        assertTrue("EQ shows ${eq.state}", app.pass { eq.state.presets.isNotEmpty() })
        val shown = { texts(screens.findFragmentByTag(FeatureId.EQ.id)!!.requireView()) }
        assertTrue("EQ shows ${shown()}", app.pass { shown().containsAll(listOf("Equalizer", "Pick a preset to shape the sound of your earbuds.")) })
        val preset = eq.state.presets.single()
        assertEquals(listOf(8, 5, 5), preset.bands.take(3).map { it.gain })
        // meanwhile the headset went back to preset 0 by itself: the chip's preset 2 goes out flat, on all ten bands
        headset.state.eqInfo = EqInfo(0, ByteArray(10) { 3 })
        eq.onPresetClick(preset)
        assertTrue("the headset holds ${headset.state.eqInfo.mode}", app.pass { headset.state.eqInfo.mode == 2 })
        assertEquals(List(10) { 0 }, headset.state.eqInfo.value.map { it.toInt() })
    }
}
