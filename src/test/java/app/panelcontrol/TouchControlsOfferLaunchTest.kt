package app.panelcontrol

import app.appkit2.FeatureId
import app.feature.experience.InfoSupportExperience.Companion.INFO_SUPPORT_ID
import app.shortcut2.TouchControlsHolder
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E1 from the README's start with the stand-in headset (a TRUE VIBE, in-ear: its JieLi button
 * plug-in keeps no command put on a gesture): the experience config leaves touch controls out for
 * it, so the panel offers no touch-controls tile, but their set-up still runs with the experiences
 * that declare them a dependency (the shortcuts read the headset's presses through it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class TouchControlsOfferLaunchTest {

    @Test
    fun noTileWhereTheConfigLeavesTouchControlsOut() {
        val app = dashboardWith()
        val panel = app.shownTab<PanelControlFragment>()
        val listed = { panel.stateViewModel.homeState.value!!.experiences.map { it.experienceButton.type.id } }
        assertTrue("the panel lists ${listed()}", app.pass { INFO_SUPPORT_ID in listed() && TouchControlsHolder.enabled.value })
        assertFalse("touch controls offered: ${listed()}", FeatureId.TOUCH_CONTROL.id in listed())
    }
}
