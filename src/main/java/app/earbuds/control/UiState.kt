/*
 * Holds the whole settings screen state as one immutable value, which is replaced through copy as
 * the toggle job does. Every field has a default, which gives the initial screen. By default the
 * device counts as disconnected, the debug, app feedback and headphones sections are hidden, the
 * analytics section is shown, and the privacy policy is the only hidden help link.
 */
package app.earbuds.control

data class UiState(
    val isDeviceConnected: Boolean = false,
    val shouldShowDebugSection: Boolean = false,
    val shouldShowAppFeedback: Boolean = false,
    val isErrorNoInternet: Boolean = false,
    val helpSectionVisibility: HelpSectionVisibility =
        HelpSectionVisibility(
            /* isUserManualVisible = */ true,
            /* isTermsVisible = */ true,
            /* isHelpVisible = */ true,
            /* isPrivacyPolicyVisible = */ false,
        ),
    val debugSectionState: DebugSectionState = DebugSectionState(),
    val isAnalyticsSectionVisible: Boolean = true,
    val isAnalyticsEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val showRenameDialog: Boolean = false,
    val showHeadphonesSection: Boolean = false,
    val headphonesSection: HeadphonesSection = HeadphonesSection(false, false, false, false, false, 255),
    val headphonesToggleState: HeadphonesToggleState =
        HeadphonesToggleState(false, false, false, false, true, false),
)
