/*
 * Updates the profile with the given value through the view model's controller, then tracks a
 * ProfileEvent; if the update throws, nothing is tracked.
 */
package profile.onboarding

import events.ProfileEvent
import keys.AnalyticsKeys
import maps.MapUtils

internal suspend fun sendProfileAnalytics(vm: SettingsViewModel, newProfile: Int) {
    vm.userController.profileService.updateProfile(newProfile)
    vm.settingsRepo.analytics.track(
        ProfileEvent(
            MapUtils.singleEntry("io.mimi.sdk.profile", AnalyticsKeys.profileKey)
        ),
        null
    )
}
