package app.configuration

import app.build.CoroutineDispatchers
import app.configuration2.ConfigurationApi
import app.preferences.OnboardingPreferences

/**
 * FetchPromotionsByAppId casts onboardingPreferences to OnboardingStore, so it must be one.
 */
class ConfigurationRepository(
    val api: ConfigurationApi,
    val coroutineDispatchers: CoroutineDispatchers,
    val onboardingPreferences: OnboardingPreferences,
)
