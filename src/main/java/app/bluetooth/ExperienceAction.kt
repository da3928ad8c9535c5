package app.bluetooth

/**
 * What an experience asks the dashboard to do (app.dashboard.navigationEventJob handles each): the
 * experience library's UI requests beside its firmware state ([ExperienceLibraryManager]).
 */
sealed class ExperienceAction {

    /**
     * A firmware language was picked: [title] is the language, [remark] the firmware's download
     * URL, [version] the firmware version and [experienceId] the language's remark, in the order
     * the dashboard's language-update dialog takes them (DashboardViewModel.submitFeedback).
     */
    data class UpdateLanguage(
        val title: String,
        val remark: String,
        val version: String,
        val experienceId: String?,
    ) : ExperienceAction()

    /** The dashboard checks whether a feedback prompt is pending. */
    object CheckFeedback : ExperienceAction()

    /** A custom equalizer was configured (raises that feedback scenario). */
    object CustomEq : ExperienceAction()

    /** A button was assigned (raises that feedback scenario). */
    object ButtonAssignment : ExperienceAction()

    /** [url] is to be opened in a browser. */
    data class OpenBrowser(val url: String) : ExperienceAction()

    /** An experience this headset cannot run was opened; the user is asked to connect a headset. */
    data class UnsupportedExperienceOpened(val experienceId: String?, val experienceName: String) : ExperienceAction()

    /** The experience needs [requiredPermissions], which the app does not hold yet. */
    data class MissingPermissions(val requiredPermissions: ArrayList<String>) : ExperienceAction()
}
