/*
 * Builds PrivacyViewModel from SharedPreferences-backed stores and a real AnalyticsReporter, then
 * starts collecting its events. It accepts the policy and runs the main looper forward. The test
 * checks that the onboarding store records the confirmation and that exactly one PENDING event
 * arrives. The file-level suppression lets it reach members that are not otherwise visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.privacy

import analytics.AnalyticsController
import analytics2.AnalyticsReporter
import android.content.Context
import android.os.Looper
import app.analytics3.AppState
import app.experience.storage.DeviceInfoCache
import app.experience.storage.OnboardingStore
import app.experience.storage.PreferencesHolder
import devices.WrappedProvider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A4: accepting the privacy policy, with the view model built as ProviderFactory case 15 builds it. */
@RunWith(RobolectricTestRunner::class)
class PrivacyViewModelTest {
    @Test
    fun acceptConfirmsPrivacyAndSendsTheNextStep() {
        val app = RuntimeEnvironment.getApplication()
        // Each store gets its own named preferences file, so their keys cannot collide.
        fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
        // One provider instance is shared by the reporter and the view model.
        val profile = WrappedProvider()
        val reporter = AnalyticsReporter(PreferencesHolder(prefs("a")), profile, DeviceInfoCache(prefs("d"), com.google.gson.Gson()), AppState())
        val onboarding = OnboardingStore(prefs("onboarding"))
        val vm = PrivacyViewModel(onboarding, AnalyticsController(reporter, 2), profile)
        val events = mutableListOf<PrivacyEvent>()
        // Collection starts before the click, so an event emitted during onAcceptClick is not
        // missed.
        vm.launch { vm.events.collect { events += it } }

        vm.onAcceptClick()
        // Runs tasks posted to the main looper, including any scheduled up to 400 ms ahead, before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertTrue(onboarding.isPrivacyConfirmed)
        // The spec is neither complete nor restricted: onboarding goes on (PENDING).
        assertEquals(listOf(PrivacyEvent.PENDING), events)
    }
}
