package app.dashboard2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * C3 from the README's start with the stand-in headset: on the dashboard's panel, a long press
 * starts editing, the first tile dragged onto the second takes its place, the device card's tap
 * saves, and the app started again shows the tiles in that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class ReorderLaunchTest {

    @Test
    fun draggedTileKeepsItsPlaceAfterReopening() {
        val headset = StandInHeadset()
        val first = dashboardWith(headset)
        // the panel on screen at each look (the tab may be made again while the bind settles)
        val panel = { first.shownTab<PanelControlFragment>() }
        assertTrue("tiles: ${tiles(panel().requireView()).map { it.title }}", first.pass { runCatching { tiles(panel().requireView()).size >= 3 }.getOrDefault(false) })
        val before = tiles(panel().requireView()).map { it.title }
        tiles(panel().requireView())[0].node.config[SemanticsActions.OnLongClick].action!!.invoke()
        first.pass(2_000) { false }
        val (from, to) = tiles(panel().requireView()).let { it[0].node.boundsInRoot.center to it[1].node.boundsInRoot.center }
        drag(root(panel().requireView()), from, to)
        val dragged = listOf(before[1], before[0]) + before.drop(2)
        assertEquals(dragged, tiles(panel().requireView()).map { it.title })
        // the device card's tap ends editing and saves the order
        row(panel().requireView(), headset.name)!!.config[SemanticsActions.OnClick].action!!.invoke()
        first.pass(3_000) { false }
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(first.activity); callActivityOnStop(first.activity); callActivityOnDestroy(first.activity)
        }
        first.idle()

        val next = LaunchedApp()
        assertTrue("next start: ${next.nav.currentDestination}", next.pass(30_000) { next.nav.currentDestination?.id == R.id.dashboardFragment })
        val shown = { next.shownTab<PanelControlFragment>() }
        assertTrue("tiles: ${tiles(shown().requireView()).map { it.title }}", next.pass { runCatching { tiles(shown().requireView()).map { it.title } == dragged }.getOrDefault(false) })
    }

    private class Tile(val title: String, val node: SemanticsNode)

    private fun root(view: View): View = if (view is ViewRootForTest) view else (view as ViewGroup).getChildAt(0)

    /** The panel's tiles (the nodes a long press edits), in the grid's order. */
    private fun tiles(view: View): List<Tile> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val owner = root(view) as ViewRootForTest
        owner.measureAndLayoutForTest()
        return owner.semanticsOwner.rootSemanticsNode.all().mapNotNull { node ->
            val title = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
            if (node.config.getOrNull(SemanticsActions.OnLongClick) != null && title != null) Tile(title, node) else null
        }
    }

    /** A finger pressed at [from], moved to [to] in small steps (a frame each) and lifted. */
    private fun drag(view: View, from: Offset, to: Offset) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Offset) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, from)
        for (step in 1..30) send(MotionEvent.ACTION_MOVE, from + (to - from) * (step / 30f))
        repeat(30) { send(MotionEvent.ACTION_MOVE, to) }
        send(MotionEvent.ACTION_UP, to)
    }
}
