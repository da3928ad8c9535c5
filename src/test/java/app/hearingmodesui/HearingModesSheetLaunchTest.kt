package app.hearingmodesui

import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import com.jieli.bluetooth.bean.base.VoiceMode
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D1 from the README's start: on a TRUE ANC II (model 00 04, whose config offers noise control),
 * the panel's hearing-modes tile opens the hearing-modes sheet, and a mode tapped there switches
 * the stand-in headset's mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class HearingModesSheetLaunchTest {

    @Test
    fun aModeTappedInTheSheetReachesTheHeadset() {
        val headset = StandInHeadset(name = "Defunc TRUE ANC II").also { it.state.setModel(4) }
        val app = dashboardWith(headset)
        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        val id = FeatureId.HEARING_MODES.id
        panel.panelViewModel.launchTypeAction(ExperienceType(id), screens)
        val sheet = { screens.findFragmentByTag(id) as? HearingModesFragment }
        assertTrue("no sheet: ${screens.fragments}", app.pass { sheet()?.dialog?.isShowing == true })
        app.click(sheet()!!.requireView(), app.activity.getString(R.string.hearing_mode_anc_p10))
        assertTrue("mode ${headset.state.currentVoiceMode?.mode}", app.pass { headset.state.currentVoiceMode?.mode == VoiceMode.MODE_ANC })
    }
}
