/*
 * Builds the refresh-hearing-ID card's binding from an inflated view by looking up its required
 * children in order: caption, message text, then refresh button. A shared stateless instance lives
 * in the companion object.
 */
package app.profile.cards

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentRefreshHearingIdCardBinding

internal class RefreshHearingIdCardBinder :
  (View) -> MimiFragmentRefreshHearingIdCardBinding {

  override fun invoke(viewId: View): MimiFragmentRefreshHearingIdCardBinding {
    var id = R.id.message_caption
    // The caption must exist but is not kept in the binding. [id] is reassigned before each
    // lookup, so the exception names the first view that was not found.
    if (ViewBindings.findChildViewById<TextView>(viewId, R.id.message_caption) != null) {
      id = R.id.message_text
      val messageText = ViewBindings.findChildViewById<TextView>(viewId, R.id.message_text)
      if (messageText != null) {
        id = R.id.refresh_hearing_id_button
        val refreshButton = ViewBindings.findChildViewById<Button>(viewId, R.id.refresh_hearing_id_button)
        if (refreshButton != null) {
          // The root is cast to CardView, so a root of any other type throws ClassCastException
          // here.
          return MimiFragmentRefreshHearingIdCardBinding(
            viewId as CardView,
            messageText,
            refreshButton
          )
        }
      }
    }
    throw NullPointerException(
      "Missing required view with ID: ${viewId.resources.getResourceName(id)}"
    )
  }

  companion object {

    val instance = RefreshHearingIdCardBinder()
  }
}
