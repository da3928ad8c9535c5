package app.ixnovan

import android.content.Context
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L3 from the README's start: with shortcuts bought (stored purchase) and the stand-in headset
 * connected, the home-screen widget's state (the app's own holder; the widget's receiver stays off)
 * gets the headset's title, and its shortcut collection starts once the shortcuts session is set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class WidgetShortcutsLaunchTest {

    @Test
    fun widgetStateGetsTheHeadsetsTitleAndShortcuts() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE)
            .edit().putStringSet("purchased_ids", setOf(shortcuts.ExperienceFeature().id)).commit()
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        val widget = EntryPointAccessors.fromApplication(app.activity, IxnoVanEntryPoint::class.java).renteniaIxnoVanStateHolder()
        // The widget's collection starts once the shortcuts session is set up (it failed before it).
        assertTrue("widget: ${widget.titleState.value} ${widget.job}",
            app.pass { widget.titleState.value == headset.name && widget.job?.isCompleted == true && widget.job?.isCancelled == false })
    }
}
