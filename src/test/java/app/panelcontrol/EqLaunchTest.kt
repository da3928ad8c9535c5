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
 * by its panel tile, shows its title and description, lists the presets that the headset's config names, the one in use with the
 * headset's band gains; a second preset picked reaches the headset with its bands; the custom preset picked, a band moved and saved reaches the headset
 * in the config's band range (-8..+8 dB) and is marked in use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class EqLaunchTest {

    @Test
    fun eqScreenListsTheConfigsPresetsAndSavesTheCustomOne() {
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
        assertEquals(listOf("Normal", "Rock", "Pop", "Classical", "Jazz", "Country", "Custom"), eq.state.presets.map { it.presetIndex })
        assertEquals(listOf(9, 5, 5), eq.state.presets.single { it.isSelected }.bands.take(3).map { it.gain })
        // a second preset picked reaches the headset with its bands (flat)
        eq.onPresetClick(eq.state.presets.single { it.presetIndex == "Rock" })
        // the pick ends (the screen reads the presets back) before the next one, as a user sees it end
        assertTrue("the headset holds ${headset.state.eqInfo}", app.pass { headset.state.eqInfo.mode == 1 && !eq.state.isLoading })
        assertEquals(List(10) { 0 }, headset.state.eqInfo.value.map { it.toInt() })
        eq.onPresetClick(eq.state.presets.single { it.isCustom })
        assertTrue("the headset holds ${headset.state.eqInfo}", app.pass { headset.state.eqInfo.mode == 6 && eq.state.page is EqualizerViewModel.Page.CustomPreset })
        // the lowest band to 9 of 10 steps (+6 dB of the config's -8..+8), saved
        eq.onBandChange(0, 9)
        eq.onSavePreset((eq.state.page as EqualizerViewModel.Page.CustomPreset).preset)
        assertTrue("the headset holds ${headset.state.eqInfo}", app.pass { headset.state.eqInfo.value[0].toInt() == 6 })
        assertEquals(listOf(6, 6, 0), listOf(headset.state.eqInfo.mode) + headset.state.eqInfo.value.take(2).map { it.toInt() })
        // the save ends (the screen back on its presets), the custom preset marked in use
        assertTrue("EQ shows ${eq.state}", app.pass { eq.state.page == EqualizerViewModel.Page.Landing && eq.state.presets.singleOrNull { it.isSelected }?.isCustom == true })
    }
}
