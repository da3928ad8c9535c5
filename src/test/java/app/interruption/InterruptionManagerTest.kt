/*
 * Starts an InterruptionManager on a bare AppCompatActivity, with only the phone-volume check
 * enabled and the desired music volume set to the stream maximum. It queues the media-volume
 * interruption, then calls pause and resume so the manager checks the volume again. The
 * interruption stays while the volume is 1 and is gone once the volume is back at the maximum.
 */
package app.interruption

import android.content.Context
import android.media.AudioManager
import androidx.appcompat.app.AppCompatActivity
import app.di.VolumeInterruptionDialogs
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme2.ThemeSetup

@RunWith(RobolectricTestRunner::class)
class InterruptionManagerTest {

    @Test
    fun aVolumeStillBelowTheDesiredOneKeepsItsInterruption() {
        val launch = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, so the activity is created with a
        // MaterialComponents theme.
        launch.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = launch.setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Starting at the desired level means that lowering the volume below is the only reason
        // for the interruption.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        val manager = InterruptionManager(activity, VolumeInterruptionDialogs(activity), ThemeSetup(17),
            Config(enableConnectivity = false, enablePhoneVolume = true, desiredPhoneVolume = max), MutableInterruptionData(), null)
        manager.start(activity)

        // the volume is turned down and its prompt queued; leaving and coming back reads it again
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        manager.addInterruption(VolumeState.MEDIA_VOLUME)
        manager.pause()
        manager.resume()
        assertTrue(VolumeState.MEDIA_VOLUME in manager.interruptions)

        // turned up to the desired volume, the prompt goes
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        manager.pause()
        manager.resume()
        assertFalse(VolumeState.MEDIA_VOLUME in manager.interruptions)
    }
}
