package app.configuration

import app.build.CoroutineDispatchers
import app.configuration2.ConfigurationApi
import app.preferences.OnboardingPreferences
import app.levels.ProfileResult
import app.levels.StatusResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * FetchPromotionsByAppId casts onboardingPreferences to OnboardingStore, so it must be one.
 */
class ConfigurationRepository(
    val api: ConfigurationApi,
    val coroutineDispatchers: CoroutineDispatchers,
    val onboardingPreferences: OnboardingPreferences,
) {
    /** The dispatchers the configuration loaders switch to for the fetches. */
    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /** The app's links from the last successful [fetchAppConfiguration], or null before it. */
    val appLinks = MutableStateFlow<ProfileResult?>(null)

    /** The connected device's links from the last successful [fetchDeviceConfiguration]. */
    val deviceLinks = MutableStateFlow<StatusResult?>(null)

    /** Fetches the app's links for [appId] in [languageTag]; false when the fetch failed or timed out. */
    suspend fun fetchAppConfiguration(appId: String, languageTag: String): Boolean {
        val links = FetchAppLinksSafely(this, appId, languageTag).invoke() ?: return false
        appLinks.value = links
        return true
    }

    /** Fetches the links of the device [model] for [appId] in [languageTag]; false when it failed. */
    suspend fun fetchDeviceConfiguration(appId: String, model: String, languageTag: String): Boolean {
        val links = FetchDeviceLinksSafely(this, appId, languageTag, model).invoke() ?: return false
        deviceLinks.value = links
        return true
    }
}
