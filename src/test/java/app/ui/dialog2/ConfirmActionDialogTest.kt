/*
 * Renders ConfirmActionDialog in a ComposeView and checks its texts and callbacks. Because the
 * composable is reached through reflection, it is called with its compiled signature: the two
 * callbacks, then a Composer and an Int. After the looper runs, the newest dialog's window is
 * searched for a Compose root. Its semantics tree is flattened to collect the texts and to find
 * the only clickable node. Clicking that node must record only "confirm"; pressing back must then
 * add only "dismiss".
 */
package app.ui.dialog2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D7: the low-latency Bluetooth-reset dialog explains the restart; Continue confirms, back only dismisses. */
@RunWith(RobolectricTestRunner::class)
class ConfirmActionDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * Depth-first search of the view tree for the first view that is a Compose root; returns null
     * if there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    @Test
    fun continueConfirmsAndBackOnlyDismisses() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the tests are built without the Compose compiler, so the composable is called in its compiled form
        val dialogFn = Class.forName("app.ui.dialog2.Dialogs").getMethod("ConfirmActionDialog",
            Function0::class.java, Function0::class.java, Composer::class.java, Int::class.javaPrimitiveType)
        // The lambda matches the compiled shape of composable content and passes 0 as the compiled
        // function's trailing Int argument.
        val content: (Composer, Int) -> Unit = { c, _ -> dialogFn.invoke(null, { events += "confirm" }, { events += "dismiss" }, c, 0) }
        val view = ComposeView(activity).also { activity.setContentView(it) }
        // setContent takes a composable lambda, which compiles to Function2, so it is looked up
        // with that parameter type and called reflectively.
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, content)
        idle()
        // The dialog has its own window, separate from the activity, so it is found through
        // ShadowDialog, not the content view.
        val dialog = ShadowDialog.getLatestDialog()
        val nodes = dialog.window!!.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The message prints every collected text, so a failure shows what the dialog actually
        // rendered.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bluetooth will restart", "Continue")))
        assertTrue(texts.any { it.startsWith("Changing the mode restarts the Bluetooth connection") })

        // single() fails unless exactly one node has a click action, so Continue must be the only
        // clickable node.
        nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(listOf("confirm"), events)

        // Back on the dialog only triggers its dismiss callback, so "confirm" is not recorded
        // again.
        dialog.onBackPressed()
        idle()
        assertEquals(listOf("confirm", "dismiss"), events)
    }
}
