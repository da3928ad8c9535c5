/*
 * Registers a fake CommandController and a TouchControlPlugin on the shared AudioModel device,
 * initialises the touch-control experience, and drives two view models (the shortcut section and
 * AssignCommandViewModel) until the fake records the command they assign. Every test must set the
 * plugin and capability before init, because init is what connects ShortcutManager; the @After
 * hook releases the experience and removes both entries, since AudioModel.instance outlives a
 * test. Waits poll the main looper up to 200 times with 10 ms sleeps.
 */
package app.shortcut2

import android.os.Looper
import app.di12.AudioModel
import app.feature.experience.featureExperience
import app.hardware.TouchControlPlugin
import app.panel.control.ShortcutsFragment
import app.settings.ui2.AssignCommandViewModel
import app.touch.TouchCommand
import app.touchcontrols.ui.ShortcutSectionViewModel
import control.CommandController
import control.ControlAction
import control.Destination
import control.TouchControl
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * E1: the touch-control experience (index 6 of the app's experience list) binds the headset's
 * touch controls for the shortcut manager, so the touch-controls sheet's section loads the gestures
 * that can hold a command and assigns it on the headset; release unbinds them.
 */
@RunWith(RobolectricTestRunner::class)
class TouchControlsBindingTest {
    private val tap = Destination("left+touch", "double_tap")
    private val hold = Destination("right+touch", "long_press")

    /** The headset's touch controls: Spotify may go on the left double tap only, the photo on the right long press; assignments recorded. */
    private val assigned = mutableListOf<Pair<Destination, ControlAction>>()
    /**
     * Of the four state arguments only the third lists SPOTIFY (under tap) and TAKE_PHOTO (under
     * hold), which matches the destinations the two tests expect.
     */
    private val headset = object : CommandController {
        override suspend fun handleAction(destination: Destination, action: ControlAction) {
            // Each assignment is recorded in order, so a duplicate or stray assignment makes the
            // list comparison fail.
            assigned += destination to action
        }
        override suspend fun onState() = TouchControl(emptyList(),
            mapOf(tap to listOf(ControlAction.MEDIA_PLAY_PAUSE)),
            mapOf(tap to listOf(ControlAction.SPOTIFY, ControlAction.MEDIA_PLAY_PAUSE), hold to listOf(ControlAction.MEDIA_PLAY_PAUSE, ControlAction.TAKE_PHOTO)),
            mapOf(tap to listOf(ControlAction.MEDIA_PLAY_PAUSE)))
        override suspend fun dispatchAction(action: ControlAction) {}
        override suspend fun process() {}
        override suspend fun performAction(action: ControlAction) = true
        override fun observe() = emptyFlow<ControlAction>()
    }

    private val experience = featureExperience(6)

    @After
    fun unbind() {
        // Runs even when an assertion failed, so the experience is not left bound for the next
        // test.
        experience.release()
        AudioModel.instance.pluginRegistry.plugins.remove(TouchControlPlugin::class.java)
        AudioModel.instance.getDevice().capabilities.remove(CommandController::class.java)
    }

    /**
     * Returns as soon as loading has ended with at least one destination; after 200 rounds it
     * returns silently and the assertions that follow report the failure.
     */
    private fun ShortcutSectionViewModel.settle() {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!state.value.isLoading && state.value.destinations.isNotEmpty()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun boundHeadsetTakesTheSheetsCommand() = runBlocking {
        AudioModel.instance.pluginRegistry.plugins[TouchControlPlugin::class.java] = object : TouchControlPlugin {}
        AudioModel.instance.getDevice().capabilities[CommandController::class.java] = headset
        // Checked before init so the connection seen afterwards comes from init.
        assertFalse(ShortcutManager.isConnected.value)

        experience.init(RuntimeEnvironment.getApplication())
        assertTrue(ShortcutManager.isConnected.value)

        val section = ShortcutSectionViewModel()
        section.selectCommand(TouchCommand.INVOKE_SPOTIFY)
        section.settle()
        // Typed as List<Any> so the comparison does not depend on the element type of the state's
        // destinations.
        assertEquals(listOf<Any>(tap), section.state.value.destinations)
        assertEquals(tap, section.state.value.selectedDestination)

        section.assign()
        // Once the fake has recorded an assignment the remaining rounds do nothing.
        repeat(200) { if (assigned.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(tap to ControlAction.SPOTIFY), assigned)

        experience.release()
        assertFalse(ShortcutManager.isConnected.value)
    }

    /** E5: remote selfie's panel (ShortcutsFragment) offers the gestures that can take the photo command and puts it there. */
    @Test
    fun selfiePanelPutsThePhotoOnAGestureThatTakesIt() = runBlocking {
        AudioModel.instance.pluginRegistry.plugins[TouchControlPlugin::class.java] = object : TouchControlPlugin {}
        AudioModel.instance.getDevice().capabilities[CommandController::class.java] = headset
        experience.init(RuntimeEnvironment.getApplication())

        val panel = AssignCommandViewModel()
        panel.load(ShortcutsFragment.touchCommand)
        repeat(200) { if (panel.state.destinations.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf<Any>(hold), panel.state.destinations)
        panel.assignCommand()
        // The assignment goes through the reassignment dialog: reassignCommand confirms it, and
        // only then is the headset's record awaited.
        assertTrue(panel.state.showReassignmentDialog)
        panel.reassignCommand()
        repeat(200) { if (assigned.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(hold to ControlAction.TAKE_PHOTO), assigned)
    }
}
