/*
 * Holds the feedback screen's state. It loads feedback settings once at creation and reads the
 * scenario from the navigation arguments. It turns the user's choice into an analytics event and,
 * for an actionable choice, into a mail request on emailRequests. Thumbs up asks the screen for
 * the review flow, and thumbs down takes the same path as an actionable dialog result.
 */
package app.userfeedback

import app.dispatch3.TaggedDelegate as AnalyticsService
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import channel.EventChannel
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import config.FeedbackSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di12.AppContainer
import app.diagnostics.DiagnosticsBuilder as FeedbackEmailComposer
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.DataLoader
import devices.DeviceProfile as ApplicationProperties
import app.device.DeviceStateProvider as ContextProvider
import tracking.userFeedbackYellowDialogAction
import app.ui4.ObservableBaseFragment

@HiltViewModel
class UserFeedbackViewModel @Inject constructor(
    context: ContextProvider,
    val appProperties: ApplicationProperties,
    private val savedStateHandle: SavedStateHandle,
    val events: AnalyticsService,
    private val feedbackEmailComposer: FeedbackEmailComposer,
) : ObservableBaseFragment(), DataLoader {
    val emailRequests = EventChannel<OpenFeedbackEmail>()

    init {
        launch { loadSettings() }
    }

    private suspend fun loadSettings() {
        // Until this completes, settings stays null and onDialogEvent uses its fallbacks.
        settings = AppContainer.instance.useCases.fetchExperienceConfigUseCase()
    }

    var settings: FeedbackSettings? = null

    // Read from the navigation arguments on every access
    val scenario: UserFeedbackScenario
        get() {
            // Each access throws if the argument is missing or null, so scenario must not be read
            // before the arguments are set.
            if (!savedStateHandle.contains("scenario")) {
                throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the type, so it gives the same answer on every call.
            if (!Parcelable::class.java.isAssignableFrom(UserFeedbackScenario::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserFeedbackScenario::class.java)
            ) {
                throw UnsupportedOperationException(
                    UserFeedbackScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return savedStateHandle.get<UserFeedbackScenario>("scenario")
                ?: throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value")
        }

    fun onDialogEvent(event: DismissResult) {
        if (event is DismissResult.Actionable) {
            events.logAnalyticsEvent(userFeedbackYellowDialogAction(scenario, true))
            // When settings is null, for example before loading finishes, recipients come from the
            // support data and the subject is an empty string.
            val mailRecipients = settings?.recipients ?: appProperties.getSupport().getRecipients()
            val subjectString = settings?.subject ?: run {
                appProperties.getSupport()
                ""
            }

            appProperties.getSupport()
            // The built report becomes the mail body.
            val logs = feedbackEmailComposer.buildReport("", true)

            emailRequests.send(OpenFeedbackEmail(address = mailRecipients, subject = subjectString, text = logs))
        } else {
            events.logAnalyticsEvent(userFeedbackYellowDialogAction(scenario, false))
        }
    }

    /** Directions the screen navigates to, each one once. */
    val navigation = EventChannel<NavDirections>()

    /** Thumbs up: the screen asks for the Play in-app review. */
    fun onPositiveFeedbackClick() {
        listeners.send(DialogRequest.Review)
    }

    /** Thumbs down: the feedback mail is prepared, as when the prompt's action is chosen. */
    fun onNegativeFeedbackClick() {
        // This also logs the analytics action as taken, with true.
        onDialogEvent(DismissResult.Actionable)
    }
}
