/*
 * Turns each ExperienceAction into a dashboard reaction. Language updates go to submitFeedback,
 * and the feedback actions go to checkFeedbackScenario or the feedback trigger. Browser,
 * unsupported-experience and permission actions become navigation events.
 */
package app.dashboard

import app.appkit2.FeatureId
import app.bluetooth.ExperienceAction
import app.levels.ParcelableLevelId
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario

suspend fun DashboardViewModel.navigationEventJob(event: ExperienceAction) {
    when (event) {
        is ExperienceAction.UpdateLanguage -> {
            val language = event.title
            val remark = event.remark
            // The language update is always tagged with the voice control feature's id, whichever
            // experience raised it.
            val levelId = ParcelableLevelId(FeatureId.VOICE_CONTROL.id)
            submitFeedback(language, event.version, remark, event.experienceId, levelId)
        }
        ExperienceAction.CheckFeedback -> {
            checkFeedbackScenario()
        }
        ExperienceAction.CustomEq -> {
            // Raises the feedback prompt for the custom EQ scenario only.
            feedbackPreferences.feedbackTrigger.trigger(UserFeedbackScenario.CUSTOM_EQ_CONFIGURATION)
        }
        ExperienceAction.ButtonAssignment -> {
            // Raises the feedback prompt for the button assignment scenario only.
            feedbackPreferences.feedbackTrigger.trigger(UserFeedbackScenario.BUTTON_ASSIGNMENT)
        }
        is ExperienceAction.OpenBrowser -> {
            // postValue hands the event over asynchronously, so these branches may run off the
            // main thread.
            navigationEvents.postValue(OpenBrowser(event.url))
        }
        is ExperienceAction.UnsupportedExperienceOpened -> {
            // Its experienceId later becomes the suffix of the connect-device dialog's tag.
            navigationEvents.postValue(
                ShowConnectDeviceDialog(
                    event.experienceId,
                    event.experienceName
                )
            )
        }
        is ExperienceAction.MissingPermissions -> {
            navigationEvents.postValue(RequestPermissions(event.requiredPermissions))
        }
    }
}
