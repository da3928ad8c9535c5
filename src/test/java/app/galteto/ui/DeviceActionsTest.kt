/*
 * Renders the DeviceActions composable by reflection inside a bare activity, with two callbacks
 * that add "switch" or "settings" to a list. It then finds the one semantics node described as
 * "Switch device" and fires its click action. The test passes only if the recorded list is exactly
 * ["switch"], so a swapped, doubled or missing callback gives a different list.
 */
package app.galteto.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B7: the dashboard device card's "Switch device" button opens the device switch (not the settings beside it). */
@RunWith(RobolectricTestRunner::class)
class DeviceActionsTest {
    /**
     * Flattens the semantics tree depth-first, each node before its descendants, so a search below
     * sees every reachable node once.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * Searches the view hierarchy depth-first and returns the first view that is a Compose test
     * root, or null when none is; the caller's !! turns null into a failure.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    @Test
    fun switchDeviceButtonOpensTheDeviceSwitch() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the tests are built without the Compose compiler, so the composable is called in its compiled form
        val actions = Class.forName("app.galteto.ui.DeviceCardKt").getMethod("DeviceActions", Arrangement.Vertical::class.java,
            Function0::class.java, Function0::class.java, Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        // The first lambda fills the first Function0 parameter and is the one expected for "Switch
        // device"; the two zeros fill the trailing Int parameters of the lookup above.
        val content: (Composer, Int) -> Unit = { c, _ -> actions.invoke(null, Arrangement.Bottom, { events += "switch" }, { events += "settings" }, c, 0, 0) }
        val view = ComposeView(activity).also { activity.setContentView(it) }
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, content)
        shadowOf(Looper.getMainLooper()).idle()
        // single throws when no node, or more than one node, carries exactly that description, so
        // a duplicate label fails the test too.
        val button = view.composeRoot()!!.semanticsOwner.rootSemanticsNode.all()
            .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Switch device") }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("switch"), events)
    }
}
