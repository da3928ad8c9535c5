/*
 * Wraps the promotion's link in a view intent and emits it on the view model's events flow.
 */
package app.tormelor

import android.content.Intent
import android.net.Uri
import ui2.PromotionUi

class OpenUrlCoroutine(
    private val promotion: PromotionUi,
    private val viewModel: FeedViewModel,
) {
    suspend fun run() {
        val uri = Intent("android.intent.action.VIEW", Uri.parse(promotion.link))
        viewModel.events.emit(IntentEvent(uri))
    }
}
