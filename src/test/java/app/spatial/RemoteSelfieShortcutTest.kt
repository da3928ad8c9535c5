/*
 * Registers a fake CommandController on the shared AudioModel device, initialises
 * RemoteSelfieModuleExperience, triggers the "remoteSelfie.toggle" shortcut and waits for the fake
 * to receive TAKE_PHOTO through dispatchAction. The finally block releases the experience and
 * removes the capability so the shared device is left as it was.
 */
package app.spatial

import app.di12.AudioModel
import app.shortcut.ShortcutCallback
import control.CommandController
import control.ControlAction
import control.Destination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E5: once remote selfie is set up on the connected headset (its init), the photo shortcut
 * ("remoteSelfie.toggle") sends the headset's command controller the photo command.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteSelfieShortcutTest {

    @Test
    fun photoShortcutTakesThePhotoOnTheHeadset() = runBlocking {
        // Unlimited capacity, so dispatchAction never suspends and the action waits in the channel
        // until the test receives it.
        val sent = Channel<ControlAction>(Channel.UNLIMITED)
        val headset = object : CommandController {
            override suspend fun handleAction(destination: Destination, action: ControlAction) {}
            override suspend fun onState() = throw UnsupportedOperationException()
            override suspend fun dispatchAction(action: ControlAction) { sent.send(action) }
            override suspend fun process() {}
            // Reports success only for the photo command.
            override suspend fun performAction(action: ControlAction) = action == ControlAction.TAKE_PHOTO
            override fun observe() = emptyFlow<ControlAction>()
        }
        val capabilities = AudioModel.instance.getDevice().capabilities
        capabilities[CommandController::class.java] = headset
        val selfie = RemoteSelfieModuleExperience()
        try {
            selfie.init(RuntimeEnvironment.getApplication())
            selfie.triggerShortcutAction("remoteSelfie.toggle", object : ShortcutCallback {})
            // The timeout fails the test after 10 seconds instead of letting it hang when no
            // command arrives.
            assertEquals(ControlAction.TAKE_PHOTO, withTimeout(10_000) { sent.receive() })
        } finally {
            selfie.release()
            capabilities.remove(CommandController::class.java)
        }
    }
}
