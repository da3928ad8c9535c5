/*
 * Derives a region from the saved onboarding choice, then fetches promotions for it within ten
 * seconds, giving null instead of throwing.
 */
package app.configuration

import app.experience.storage.OnboardingStore
import app.levels.PromotionsResult
import kotlinx.coroutines.withTimeout

class FetchPromotionsByAppId(
    private val applicationId: String,
    private val repository: ConfigurationRepository,
    private val language: String,
) {
    suspend operator fun invoke(): PromotionsResult? {
        val selectedRegion = (repository.onboardingPreferences as OnboardingStore).getSelectedRegion()
        // For "bragiai" the region is its one-based ordinal, e.g. the first entry gives "region1";
        // otherwise its regionCode; no selection gives "".
        val region = if (applicationId == "bragiai") selectedRegion?.let { "region${it.ordinal + 1}" }.orEmpty() else selectedRegion?.regionCode.orEmpty()
        return try {
            withTimeout(
                timeMillis = 10000L,
            ) {
                FetchPromotions(
                    repository = repository,
                    applicationId = applicationId,
                    language = language,
                    region = region,
                ).invoke()
            }
        } catch (e: Exception) {
            // Any exception inside the try, the timeout included, yields null.
            null
        }
    }
}
