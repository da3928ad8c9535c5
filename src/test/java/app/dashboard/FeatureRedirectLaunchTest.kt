package app.dashboard

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import app.feature.experience.InfoSupportExperience.Companion.INFO_SUPPORT_ID
import app.ui.dialog.BridaNixBottomSheet
import com.rentenia.earbuds.presentation.main.MainActivity
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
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
 * A2 from the README's start with the stand-in headset on the dashboard: a home_feature intent for
 * a feature the headset's bundle includes (info, free and added) opens that feature's sheet on the
 * Home tab's panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class FeatureRedirectLaunchTest {

    @Test
    fun homeFeatureIntentOpensTheFeaturesSheet() {
        val app = dashboardWith()
        assertTrue("the panel does not list info", app.pass { app.shownTab<PanelControlFragment>().stateViewModel.homeState.value?.experiences.orEmpty().any { it.experienceButton.type.id == INFO_SUPPORT_ID } })
        val intent = Intent(app.activity, MainActivity::class.java).putExtra("type", "home_feature").putExtra("featureId", INFO_SUPPORT_ID)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, intent)
        assertTrue("the info sheet did not open", app.pass { app.shownTab<PanelControlFragment>().parentFragmentManager.findFragmentByTag(INFO_SUPPORT_ID) is BridaNixBottomSheet })
    }
}
