package app.language

import androidx.fragment.app.Fragment
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.paywall.dialog.PaywallDialogFragment
import billing.BillingManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import core.dashboardBought
import core.voiceControlOn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * F1 from the README's start, voice control bought and switched on and its extended commands not:
 * voice control's screen, opened from the panel, offers the upgrade, whose tap opens extended voice
 * control's own paywall; bought there (held at the billing stand-in, then Restore), its commands run
 * without a restart: "hey buds" then "pause" has the headset pause (op 8, command 35).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class VoiceControlUpgradeLaunchTest {

    @Test
    fun upgradeBoughtFromItsPaywallRunsItsCommands() {
        val headset = StandInHeadset("F1:00:00:00:00:01")
        val app = dashboardBought(FeatureId.VOICE_CONTROL.id, headset = headset)
        val speech = app.voiceControlOn()

        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        panel.panelViewModel.launchTypeAction(ExperienceType(FeatureId.VOICE_CONTROL.id), screens)
        val screen = { screens.findFragmentByTag(FeatureId.VOICE_CONTROL.id) as? ComposeDialogFragment }
        val upgrade = app.activity.getString(R.string.i79_voice_control_upgrade)
        assertTrue("no upgrade: ${screens.fragments}", app.pass { screen()?.view?.let { upgrade in texts(it) } == true })
        app.click(screen()!!.requireView(), upgrade)
        val paywall = { screens.findFragmentByTag("rentenia_paywall") as? PaywallDialogFragment }
        assertTrue("no paywall: ${screens.fragments}", app.pass { paywall()?.pendingEventId == FeatureId.EXTENDED_VOICE_CONTROL.id })
        // It is extended voice control's own paywall (the store bundle listing it), not the store's general offering.
        fun shown(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { shown(it) }
        val detail = { shown(paywall()!!).filterIsInstance<PaywallDetailFragment>().firstOrNull() }
        assertTrue("not its paywall: ${shown(paywall()!!)}",
            app.pass { detail()?.let { it.viewModel.productId == "defunc-extendedvoicecontrol" && it.view?.let { v -> "Extended voice control" in texts(v) } == true } == true })

        BillingManager.instance.setPurchase("defunc-extendedvoicecontrol_monthly")
        app.click(detail()!!.requireView(), "Restore")
        assertTrue("not owned: ${texts(detail()!!.requireView())}", app.pass(20_000) { "Owned" in texts(detail()!!.requireView()) })
        // The user says it again until voice control's collectors listen to the re-applied configuration.
        assertTrue("headset ran ${headset.state.ranCommands}", speech.sayUntil(listOf("hey buds", "pause"), 30_000) { 35 in headset.state.ranCommands })
    }
}
