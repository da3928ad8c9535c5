package app.preferences

import app.analytics4.Region2

/**
 * What the onboarding remembers: whether the user confirmed the privacy notice and which region
 * was selected. Stored in shared preferences by app.experience.storage.OnboardingStore.
 */
interface OnboardingPreferences {

    var isPrivacyConfirmed: Boolean

    fun getSelectedRegion(): Region2?

    fun setSelectedRegion(app: Region2?)
}
