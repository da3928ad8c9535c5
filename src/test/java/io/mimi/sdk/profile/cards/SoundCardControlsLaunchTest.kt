/*
 * Starts the hearing server and launches with personal sound bought. It then binds a headset whose
 * fake third-party API records each RPC, so headset.requests keeps the calls in order and
 * headset.written keeps the last value per call. After an anonymous login, the test activates
 * personal sound's session and waits for the reset call before adding the profile. From there the
 * card's switch and slider are driven, and their effect is read back from those records.
 */
package io.mimi.sdk.profile.cards

import android.view.KeyEvent
import androidx.appcompat.widget.SwitchCompat
import app.device5.MimiController
import app.mimi2.MimiController.Companion.hasActiveSession
import app.mimi3.activateSession
import app.profile.personalized.PersonalizedFragment
import app.purchase3.PurchaseStateHolder
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcThirdParty
import core.AnalyticsProvider
import core.await
import core.bindPersonalSoundHeadset
import core.launchWithPersonalSoundBought
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.hearing.HearingServer

/**
 * D12 from the profile: with personal sound's session running on a headset offering it, the
 * profile's personalisation card's switch turns personal sound on, its intensity slider moved a step
 * down (from 100) sets that intensity on the headset, and the switch turns it off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SoundCardControlsLaunchTest {

    @Test
    fun theCardsSwitchAndSliderReachTheHeadset() {
        HearingServer.start()
        val app = launchWithPersonalSoundBought()
        val headset = rpcHeadset()
        // The controller is built over a fake Api whose thirdParty is rpcThirdParty(headset). That
        // is why its calls show up in headset's records.
        bindPersonalSoundHeadset(MimiController(fakeOf(Api::class.java, "thirdParty" to rpcThirdParty(headset))))
        app.await { AnalyticsProvider.userController().login(MimiAuthRoute.Anonymously) }
        // Activation needs the stored config's mimiConfig.dependencies to be non-null. It is given
        // the name "PeldeVexActivity".
        app.await { activateSession(PurchaseStateHolder.configHolder.requireConfig().mimiConfig.dependencies!!, "PeldeVexActivity") }
        // This uses check, not assertTrue, so a setup that never reaches an active session with
        // reset written throws IllegalStateException.
        check(app.until { hasActiveSession() && headset.written.containsKey("bos.mimi.mimi/reset") })
        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        fun card() = profile.childFragmentManager.findFragmentById(R.id.personalized_sound_card)?.view
        fun switch() = card()?.findViewWithTag<SwitchCompat>("flatCardSwitch")?.takeIf { it.isShown }
        // The slider only counts once it is both shown and enabled.
        fun slider() = card()?.findViewWithTag<ThumbColorableSeekBar>("flatCardSlider")?.takeIf { it.isShown && it.isEnabled }
        // Takes the last request whose name ends in "activate". It is true only when that request
        // is exactly "bos.mimi.mimi/activate", so a later request such as
        // "bos.mimi.mimi/deactivate" makes it false.
        fun active() = headset.requests.lastOrNull { it.first.endsWith("activate") }?.first == "bos.mimi.mimi/activate"

        assertTrue(app.pass { switch() != null })
        switch()!!.performClick()
        assertTrue(app.pass { active() && slider()?.progress == 100 })
        // A DPAD_LEFT press lowers the progress by the bar's key increment. The new value is read
        // back rather than assumed.
        slider()!!.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        val moved = slider()!!.progress
        // The message is the moved value. The last set_intensity request written to the headset
        // must carry exactly that value, which must be below 100.
        assertTrue("$moved", moved < 100 && app.pass { (headset.written["bos.mimi.mimi/set_intensity"] as BosMimiRpc.IntensityRequest?)?.intensity == moved })
        switch()!!.performClick()
        // The second click must leave the last activate-ending request something other than
        // activate, and the switch unchecked.
        assertTrue(app.pass { !active() && switch()?.isChecked == false })
    }
}
