/*
 * Drives the spatial-audio experience's bottom sheet under Robolectric. openSheet() registers a
 * fake headset capability and a free feature on the shared AudioModel singleton, initialises the
 * experience, and shows its UI in a new themed activity. Each test then closes the sheet another
 * way, either with the experience's close() or with a click on the Compose "Shortcuts" node, and
 * checks that the sheet is no longer added. release() undoes every registration after each test,
 * because AudioModel.instance outlives the test instance and the next test would otherwise find
 * the old feature and capability.
 */
package app.spatial

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.appkit2.Experience
import app.appkit2.ExperienceType
import app.appkit2.FreeProductState
import app.appkit2.IconSource
import app.appkit2.Identifier
import app.di12.AudioModel
import app.di12.KitFeature
import app.dialog.BridaNixSheet
import app.appkit2.PermissionPending
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability
import com.rentenia.appkitapi.spatial.SpatialAudioState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * D5: the spatial-audio experience opens its sheet over the connected headset's spatial-audio
 * capability, and the experience's close event dismisses the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SpatialAudioSheetCloseTest {
    /**
     * Serves as both the KitFeature key and the ExperienceType name, and release() uses it to
     * remove the feature again.
     */
    private val id = "spatial.fw.feature.rentenia.com"

    /** The headset's spatial-audio capability: room mode, three modes offered. */
    private val headset = object : AppKitSpatialAudioCapability {
        // getState and observeStateChange both report ROOM, so the sheet only ever sees one fixed
        // mode.
        override suspend fun getState() = SpatialAudioState.ROOM
        override fun getSupportedStates() = listOf(SpatialAudioState.OFF, SpatialAudioState.ROOM, SpatialAudioState.HEAD)
        override fun isPhoneAudioProcessingSupported() = false
        override suspend fun observeStateChange() = flowOf(SpatialAudioState.ROOM)
        // Ignores the requested state, so nothing in these tests can observe a mode change.
        override suspend fun setState(state: SpatialAudioState) {}
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets its own experience, which
     * release() frees.
     */
    private val experience = SpatialAudioExperience()

    /**
     * Runs after every test, whether it passed or failed, so the registrations made in openSheet()
     * never leak into the next test.
     */
    @After
    fun release() {
        experience.release()
        AudioModel.instance.removeFeature(id)
        AudioModel.instance.getDevice().unregister(AppKitSpatialAudioCapability::class.java)
    }

    /** The experience's sheet, shown over a plain activity. */
    private suspend fun openSheet(): BridaNixSheet {
        // The capability and the feature are both registered before init() and getUI() run.
        AudioModel.instance.getDevice().register(AppKitSpatialAudioCapability::class.java, headset)
        AudioModel.instance.registerFeature(KitFeature(id, Experience(ExperienceType(id), FreeProductState(true),
            object : Identifier {}, object : IconSource {}, null, null, false, "")))
        experience.init(RuntimeEnvironment.getApplication())
        // The cast fails with a ClassCastException if the experience returns any other kind of UI.
        val sheet = experience.getUI() as BridaNixSheet

        val launch = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme must be set on the created activity before setup() inflates anything,
        // because Material components need a MaterialComponents theme.
        launch.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = launch.setup().get()
        sheet.show(activity.supportFragmentManager, "spatial")
        // show() only schedules the fragment transaction; idling the main looper commits it, so
        // isAdded is true when checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)
        return sheet
    }

    @Test
    fun closeEventDismissesTheSheet() = runBlocking {
        val sheet = openSheet()

        experience.close()
        // Dismissal is also a posted fragment transaction, so the looper must run before isAdded
        // can turn false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    /** The sheet's shortcut button asks for the shortcuts screen and closes the sheet. */
    @Test
    fun shortcutButtonClosesTheSheet() = runBlocking {
        val sheet = openSheet()
        val asked = mutableListOf<Any>()
        // The UNDISPATCHED start subscribes the collector right away, before the click; a plain
        // launch would not run until runBlocking's thread suspends, and events emitted during the
        // click would be missed.
        val watch = launch(start = CoroutineStart.UNDISPATCHED) { AudioModel.instance.eventFlow.collect { asked += it } }
        // Flattens the semantics tree depth-first, parent before children, so every node can be
        // searched.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Assumes the sheet's root view holds a Compose view root as its first child; any other
        // view there fails the cast.
        val root = ((sheet.view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // first() throws NoSuchElementException if no node's joined text is exactly "Shortcuts";
        // the node's OnClick action is then called directly, as a tap would.
        root.all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Shortcuts" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Lets the collector coroutine, which shares runBlocking's thread, take the events emitted
        // by the click before it is cancelled.
        yield()
        // Collecting the event flow never completes by itself, so without this cancel runBlocking
        // would never return.
        watch.cancel()
        assertTrue(asked.contains(PermissionPending.INSTANCE))
        assertFalse(sheet.isAdded)
    }
}
