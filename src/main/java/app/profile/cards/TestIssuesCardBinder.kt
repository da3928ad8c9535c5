/*
 * Builds the test-issues card's binding from an inflated view whose root is a SwipeRevealLayout.
 * It requires the card title, the delete card and the open-details button, in that order. The
 * delete card is bound as a nested MimiDeleteCardBinding before the button is checked.
 */
package app.profile.cards

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chauthai.swipereveallayout.SwipeRevealLayout
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiDeleteCardBinding
import io.mimi.sdk.profile.databinding.MimiFragmentProfileTestIssuesCardBinding

internal class TestIssuesCardBinder :
  (View) -> MimiFragmentProfileTestIssuesCardBinding {

  override fun invoke(viewId: View): MimiFragmentProfileTestIssuesCardBinding {
    var id = R.id.card_title_about_test_error
    val cardTitle = ViewBindings.findChildViewById<TextView>(viewId, R.id.card_title_about_test_error)
    if (cardTitle != null) {
      id = R.id.delete_card
      val deleteCard = ViewBindings.findChildViewById<View>(viewId, R.id.delete_card)
      if (deleteCard != null) {
        val deleteItemsCardBinding = MimiDeleteCardBinding.bind(deleteCard)
        val openErrorDetailsButton =
          ViewBindings.findChildViewById<TextView>(viewId, R.id.open_error_details_button)
        if (openErrorDetailsButton != null) {
          return MimiFragmentProfileTestIssuesCardBinding(
            viewId as SwipeRevealLayout,
            cardTitle,
            deleteItemsCardBinding,
            openErrorDetailsButton
          )
        }
        // [id] moves to the button's ID only on this failure path, so the message names the button
        // rather than the delete card.
        id = R.id.open_error_details_button
      }
    }
    throw NullPointerException(
      "Missing required view with ID: ${viewId.resources.getResourceName(id)}"
    )
  }

  companion object {

    val instance = TestIssuesCardBinder()
  }
}
