/*
 * Wraps the promotion's link in an ACTION_VIEW intent and emits it as OpenExternalUrlEvent.
 */
package app.marketplace

import android.content.Intent
import android.net.Uri
import ui2.PromotionUi

class OpenUrlAction(
    private val promotion: PromotionUi,
    private val viewModel: MarketViewModel,
) {
    suspend operator fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(promotion.link))
        viewModel.eventChannel.emit(OpenExternalUrlEvent(intent))
    }
}
