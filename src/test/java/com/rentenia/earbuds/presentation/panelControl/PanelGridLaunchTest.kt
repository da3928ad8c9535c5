package com.rentenia.earbuds.presentation.panelControl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import app.appkit2.ActivityMode
import app.appkit2.CategoryOrder
import app.appkit2.ExperienceType
import app.appkit2.ImageUrl
import app.appkit2.Value2
import app.dashboard.ExperienceViewState
import app.panelcontrol.ExperienceButtonViewState
import app.rentenia.mi.AppDependencies
import app.rentenia.mi.ExperienceLauncher
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * C2/C3: the panel screen draws the dashboard grid (GaltetoItemContent) with the home state's
 * feature tiles. A tile tap reaches the panel view model's launch (the shared experience scope
 * opens the tapped experience); a long press starts editing, a tap while editing removes the
 * feature, and the save press stores the home buttons' order and removed state in the experience
 * order store (read back through the dashboard's ExperienceUiRepository).
 */
@RunWith(RobolectricTestRunner::class)
class PanelGridLaunchTest {

    private fun button(id: String, title: String) = ExperienceViewState(
        ExperienceButtonViewState(ImageUrl("https://img.example/$id.png"), Value2(title), ExperienceType(id), null, true, false, null),
        CategoryOrder(ActivityMode.UNKNOWN, 0),
    )

    private fun nodes(root: View): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val owner = (if (root is ViewRootForTest) root else (root as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        return owner.rootSemanticsNode.all()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString()

    @Test
    fun tileTapOpensTheFeatureAndTheEditedOrderIsStored() {
        val app = LaunchedApp()
        // The grid's tiles are composed while it is measured: frames run only as the clock
        // advances (step), and the panel is laid out by hand at a phone's size.
        ShadowChoreographer.setPaused(true)
        var layoutRoot: View? = null
        fun step(ms: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + ms
            while (true) {
                // The fake clock keeps to the real one, so the app's timers keep their pace.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
                layoutRoot?.let { v ->
                    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    v.layout(0, 0, 1080, 1920)
                }
                if (done()) return true
                if (System.currentTimeMillis() > end) return false
                Thread.sleep(17)
            }
        }
        fun frames() = step(150) { false }
        // The panel is opened at once: its first composition overlaps the start-up's work.
        app.go(R.id.panelControlFragment)
        val fragment = app.top() as PanelControlFragment
        val home = fragment.stateViewModel.homeState
        home.value = home.value!!.copy(experiences = listOf(button("alpha.test", "Alpha"), button("beta.test", "Beta")), isGuestDevice = true)
        val root = fragment.requireView()
        layoutRoot = root
        assertTrue("no tiles drawn: " + nodes(root).map { it.text() }, step(3_000) { nodes(root).any { it.text() == "Beta" } })

        assertTrue("start-up did not reach AppStartupCoroutine", step { runCatching { AppDependencies.sharedScope }.isSuccess })
        val launched = mutableListOf<String>()
        val scope = AppDependencies.sharedScope
        AppDependencies.sharedScope = object : ExperienceLauncher by scope {
            override suspend fun launchExperience(type: ExperienceType, parentFragmentManager: FragmentManager, launchForSharedScope: Boolean) {
                launched += type.id
            }
        }

        // A tile tap: the panel's observer hands the type to the experience scope.
        app.click(root, "Alpha")
        assertTrue("the tap did not reach the launch: $launched", step(3_000) { launched == listOf("alpha.test") })

        // Long press: editing starts; a tap while editing removes the feature; the header saves.
        nodes(root).first { it.text() == "Beta" }.config[SemanticsActions.OnLongClick].action!!.invoke()
        frames()
        assertTrue(home.value!!.isEditingMode)
        app.click(root, "Alpha")
        frames()
        assertTrue(home.value!!.experiences.first().experienceButton.isRemoved)
        app.click(root, "")
        frames()
        assertTrue(!home.value!!.isEditingMode)

        val repository = fragment.stateViewModel.logSource
        val fresh = listOf(button("alpha.test", "Alpha"), button("beta.test", "Beta"))
        var stored: List<ExperienceButtonViewState> = emptyList()
        assertTrue("the order was not stored", step(3_000) {
            stored = runBlocking { repository.mapWithUiProperties(true, fresh) }.map { it.experienceButton }
            stored.first().isRemoved
        })
        assertEquals(listOf(0, 1), stored.map { it.localOrder })
        assertEquals(listOf(true, false), stored.map { it.isRemoved })
    }
}
