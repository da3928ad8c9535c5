/*
 * Fetches the promotions for an app and region from the repository's API and turns each entry into
 * a PromotionItem, keeping the response's version and web view link in the result.
 */
package app.configuration

import app.levels.LevelSize
import app.levels.PromotionItem
import app.levels.PromotionsResult

class FetchPromotions(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val language: String,
    private val region: String,
) {
    suspend operator fun invoke(): PromotionsResult {
        // The language value is sent as the API's productId.
        val response =
            repository.api.getPromotions(
                appId = applicationId,
                productId = language,
                region = region,
            )

        val promotions =
            response.promotions.map { promotion ->
                PromotionItem(
                    backgroundUrl = promotion.backgroundImageUrl,
                    bodyText = promotion.description,
                    targetUrl = promotion.link,
                    iconUrl = promotion.iconImageUrl,
                    promotionId = promotion.promotionId,
                    orderIndex = promotion.orderNumber,
                    size =
                        runCatching {
                            // Matches type against LevelSize names ignoring case, so "Small" gives
                            // SMALL; when nothing matches, first throws and runCatching turns that
                            // into SMALL as well.
                            LevelSize.entries.first { it.name.lowercase() == promotion.type.lowercase() }
                        }.getOrDefault(LevelSize.SMALL),
                )
            }

        return PromotionsResult(
            promotions = promotions,
            version = response.version,
            externalUrl = response.webViewLink,
        )
    }
}
