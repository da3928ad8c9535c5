/*
 * Tests HteController on a Robolectric activity whose AudioManager reports fixed output
 * properties: a sample rate of 48000 and 192 frames per buffer. One test initializes the PTT
 * script for both ears, checks the level is zero before any playback, starts the controller and
 * shuts it down. The other passes a null activity and expects the NullPointerException to reach
 * the caller.
 */
package dallalin

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HteControllerTest {

    /** The test screen on a phone whose audio output runs at 48 kHz with 192-frame buffers. */
    class TestScreen : Activity() {
        private val audio by lazy {
            object : AudioManager(this) {
                /**
                 * Any other key gives null.
                 */
                override fun getProperty(key: String): String? = when (key) {
                    PROPERTY_OUTPUT_SAMPLE_RATE -> "48000"
                    PROPERTY_OUTPUT_FRAMES_PER_BUFFER -> "192"
                    else -> null
                }
            }
        }
        /**
         * Only the audio service is replaced; every other name goes through the activity's normal
         * lookup.
         */
        override fun getSystemService(name: String): Any? =
            if (name == Context.AUDIO_SERVICE) audio else super.getSystemService(name)
    }

    @Test
    fun engineIsSetUpForTheTestScriptAndStarts() = runBlocking {
        val controller = HteController()
        // setup() drives the activity through create, start and resume before it is used.
        val activity = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        controller.initialize(activity, TestScriptType.PTT, EarSideType.BOTH)
        // A delta of 0 requires the level to be exactly zero.
        assertEquals(0f, controller.getLevel(), 0f) // nothing played yet
        // start must report true.
        assertTrue(controller.start())
        controller.shutdown()
    }

    @Test
    fun failedInitializationReachesTheCaller() {
        // No exception makes fail() end the test, and any exception other than
        // NullPointerException fails it too.
        try {
            HteController().initialize(null, TestScriptType.MT, EarSideType.LEFT)
            fail("initialize without an activity succeeded")
        } catch (e: NullPointerException) {
            // logged and rethrown
        }
    }
}
