package app.hearingmodesui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.feature.experience.CaseFinderExperience.Companion.CASE_FINDER_ID
import app.feature.experience.InfoSupportExperience.Companion.INFO_SUPPORT_ID
import app.paywall.dialog.PaywallDialogFragment
import com.jieli.bluetooth.bean.base.VoiceMode
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.nodes
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer

/**
 * D1 from the README's start: on a TRUE ANC II (model 00 04, whose config offers noise control),
 * the panel lists the hearing-modes and info tiles; the first opens the hearing-modes sheet, and a mode tapped
 * there switches the stand-in headset's mode, and its gain slider moved to the middle sets half the headset's levels (D2); a paid feature not bought (the case finder) opens its paywall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class HearingModesSheetLaunchTest {

    @Test
    fun aModeTappedInTheSheetReachesTheHeadset() {
        ConfigurationServer.start()
        val headset = StandInHeadset(name = "Defunc TRUE ANC II").also { it.state.setModel(4) }
        val app = dashboardWith(headset)
        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        val id = FeatureId.HEARING_MODES.id
        val listed = { panel.stateViewModel.homeState.value?.experiences.orEmpty().map { it.experienceButton.type.id } }
        assertTrue("the panel lists ${listed()}", app.pass { listed().containsAll(listOf(id, INFO_SUPPORT_ID)) })
        panel.panelViewModel.launchTypeAction(ExperienceType(id), screens)
        val sheet = { screens.findFragmentByTag(id) as? HearingModesFragment }
        assertTrue("no sheet: ${screens.fragments}", app.pass { sheet()?.dialog?.isShowing == true })
        app.click(sheet()!!.requireView(), app.activity.getString(R.string.hearing_mode_anc_p10))
        assertTrue("mode ${headset.state.currentVoiceMode?.mode}", app.pass { headset.state.currentVoiceMode?.mode == VoiceMode.MODE_ANC })
        val slider = { nodes(sheet()!!.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        assertTrue("no gain slider", app.pass { slider() != null })
        val range = slider()!!.config[SemanticsProperties.ProgressBarRangeInfo].range
        slider()!!.config[SemanticsActions.SetProgress].action!!.invoke((range.start + range.endInclusive) / 2)
        assertTrue("ANC at ${headset.state.currentVoiceMode}", app.pass { headset.state.currentVoiceMode?.leftCurVal == 3 })
        sheet()!!.dismiss()
        panel.panelViewModel.launchTypeAction(ExperienceType(CASE_FINDER_ID), screens)
        assertTrue("no paywall: ${screens.fragments}", app.pass { screens.findFragmentByTag(CASE_FINDER_ID) is PaywallDialogFragment })
    }
}
