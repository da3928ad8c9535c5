package app.ixnovan

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.widget.RenteniaIxnoVanReceiver
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L3 from the README's start: with shortcuts bought (stored purchase) and the stand-in headset
 * connected, the widget's receiver is on (MainActivity follows the brand's flag) and the home-screen
 * widget's state gets the headset's title, and its shortcut collection starts once the shortcuts session is set up.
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
        val receiver = ComponentName(app.activity, RenteniaIxnoVanReceiver::class.java)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.activity.packageManager.getComponentEnabledSetting(receiver))
        val widget = EntryPointAccessors.fromApplication(app.activity, IxnoVanEntryPoint::class.java).renteniaIxnoVanStateHolder()
        // The widget's collection starts once the shortcuts session is set up (it failed before it).
        assertTrue("widget: ${widget.titleState.value} ${widget.job}",
            app.pass { widget.titleState.value == headset.name && widget.job?.isCompleted == true && widget.job?.isCancelled == false })
    }
}
