package pttresults

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsService
import app.tracking.ProfileEventTracker
import config.ConfigurationHolder
import config.PlayerConfiguration
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The PTT results view's state: which ears it shows, its trackers and the SDK configuration it reads. */
internal class PttResultsViewModel : ViewModel() {

    val earStates = EarStates()

    val disclaimerTracker = ResultsTracker(ProfileEventTracker(25))

    val launchTestTracker = ResultsTracker(ProfileEventTracker(26))

    val appearTracker = ResultsTracker(ProfileEventTracker(27))

    val disappearTracker = ResultsTracker(ProfileEventTracker(28))

    /** The SDK configuration; this build ships no sound samples for the comparison player. */
    val sdkConfig = SdkConfig(ConfigurationHolder(PlayerConfiguration(hasSamples = false)))
}

/** Whether each ear (by name) is shown on the chart; an ear not set yet counts as shown. */
internal class EarStates {
    private val states = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    val active: StateFlow<Map<String, Boolean>> = states.asStateFlow()

    fun setEarActive(name: String, active: Boolean) {
        states.value = states.value + (name to active)
    }
}

/** One of the results view's analytics trackers. */
internal class ResultsTracker(private val tracker: ProfileEventTracker) {
    /** The analytics service the events go to. */
    val runner: AnalyticsService get() = tracker.analytics

    /** Tracks that the results of [testType] appeared. */
    fun logScreenAppear(testType: TestType) = tracker.trackTestType(testType)
}

/** The hearing SDK's configuration, as [source]. */
internal class SdkConfig(val source: Any)

/** The result of one ear ([MimiTestResults.EarType.LEFT] or RIGHT), if the test has one. */
internal fun MimiTestResults.MimiPTTTestResult.findEarResult(ear: MimiTestResults.EarType): MimiTestResults.MimiPTTTestResultData? =
    results.firstOrNull { it.ear == ear }
