/*
 * Snapshot of the promotions screen state; the view model replaces it through copy.
 */
package app.zalmemex

import app.levels.PromotionItem as PromotionInfo

data class ZalmeMexUiState(
  val showLoading: Boolean,
  val promotionList: List<PromotionInfo>,
  val webViewLink: String?,
  val shouldShowPromotions: Boolean,
  val shouldShowInbox: Boolean
)
