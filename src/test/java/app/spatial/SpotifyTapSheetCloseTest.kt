/*
 * Checks the tap experience's purchase gate and its close path. Each test registers a KitFeature
 * under the experience's own id with a PayableProductState flag. When the flag is true, getUI()
 * returns the quick-launch sheet, which is shown in a themed activity and then dismissed by
 * close(). When it is false, getUI() throws ExperienceNotPurchasedException. release() removes the
 * feature from the shared AudioModel singleton after each test.
 */
package app.spatial

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.appkit2.Experience
import app.appkit2.ExperienceType
import app.appkit2.IconSource
import app.appkit2.Identifier
import app.appkit2.PayableProductState
import app.di12.AudioModel
import app.di12.KitFeature
import app.touchcontrols.ui.VoiceControlBottomSheet
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * E6: the music-app tap experience opens its quick-launch sheet only once the feature is bought, and
 * the experience's close (DismissEvent on the sheet's session events) dismisses the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SpotifyTapSheetCloseTest {
    /**
     * experience.id supplies the feature key, the ExperienceType name and the key release()
     * removes.
     */
    private val experience = SpotifyTapExperience()

    @After
    fun release() {
        AudioModel.instance.removeFeature(experience.id)
    }

    @Test
    fun closeDismissesTheQuickLaunchSheet() = runBlocking {
        // The test's own purchase of the feature.
        AudioModel.instance.registerFeature(KitFeature(experience.id, Experience(ExperienceType(experience.id),
            PayableProductState(true), object : Identifier {}, object : IconSource {}, null, null, false, "")))
        // The cast fails if the bought feature yields any UI other than the quick-launch sheet.
        val sheet = experience.getUI() as VoiceControlBottomSheet

        val launch = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme is set before setup(), because the sheet's Material views need it
        // when inflated.
        launch.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = launch.setup().get()
        sheet.show(activity.supportFragmentManager, "spotify")
        // Runs the pending show transaction so the sheet is added before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)

        experience.close()
        // The dismissal is posted, so the looper has to run before isAdded turns false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    /** An unbought feature opens no sheet: the purchase check stays in force. */
    @Test
    fun unboughtFeatureOpensNoSheet() = runBlocking {
        AudioModel.instance.registerFeature(KitFeature(experience.id, Experience(ExperienceType(experience.id),
            PayableProductState(false), object : Identifier {}, object : IconSource {}, null, null, false, "")))
        // getUI() suspends, but assertThrows takes a plain lambda, so a nested runBlocking
        // rethrows the exception where assertThrows can catch it.
        assertThrows(ExperienceNotPurchasedException::class.java) { runBlocking { experience.getUI() } }
        // assertThrows returns the exception; ending with Unit makes the test method return void,
        // as JUnit 4 requires.
        Unit
    }
}
