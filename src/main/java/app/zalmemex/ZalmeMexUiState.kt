package app.zalmemex

import app.promotion.PromotionInfo

/**
 * Render state for the brand space screen, replaced through copy on each change.
 */
data class ZalmeMexUiState(
  val showLoading: Boolean,
  val promotionList: List<PromotionInfo>,
  val webViewLink: String?,
  val shouldShowPromotions: Boolean,
  val shouldShowInbox: Boolean
)
