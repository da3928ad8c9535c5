/*
 * Builds the save-hearing-ID sign-up card's binding from an inflated view, checking the icon,
 * title, caption and sign-up button in that order. Only the root CardView and the button go into
 * the binding; the other three views must merely exist.
 */
package app.profile.cards

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentSaveHearingIdSignupCardBinding

internal class SaveHearingIdSignupCardBinder :
  (View) -> MimiFragmentSaveHearingIdSignupCardBinding {

  override fun invoke(viewId: View): MimiFragmentSaveHearingIdSignupCardBinding {
    // [id] is set to each view's ID before its lookup. If the title is absent, for example, the
    // failure message names the title rather than the icon.
    var id = R.id.icon_hearing_id
    if (ViewBindings.findChildViewById<ImageView>(viewId, R.id.icon_hearing_id) != null) {
      id = R.id.save_hearing_id_signup_card_title
      if (ViewBindings.findChildViewById<TextView>(viewId, R.id.save_hearing_id_signup_card_title) != null) {
        id = R.id.message_caption
        if (ViewBindings.findChildViewById<TextView>(viewId, R.id.message_caption) != null) {
          id = R.id.sign_up_button
          val signUpButton = ViewBindings.findChildViewById<Button>(viewId, R.id.sign_up_button)
          if (signUpButton != null) {
            return MimiFragmentSaveHearingIdSignupCardBinding(viewId as CardView, signUpButton)
          }
        }
      }
    }
    throw NullPointerException(
      "Missing required view with ID: ${viewId.resources.getResourceName(id)}"
    )
  }

  companion object {

    val instance = SaveHearingIdSignupCardBinder()
  }
}
