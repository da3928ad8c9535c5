package app.levels

/** One promotion card: images, text, the link it opens, its id, order and card size. */
data class PromotionItem(
    val backgroundUrl: String?,
    val bodyText: String?,
    val targetUrl: String?,
    val iconUrl: String?,
    val promotionId: String?,
    val orderIndex: Int,
    val size: LevelSize,
)

/** The promotions of a region, the version of that list and the page showing all of them. */
data class PromotionsResult(
    val promotions: List<PromotionItem>,
    val version: String?,
    val externalUrl: String?,
)
