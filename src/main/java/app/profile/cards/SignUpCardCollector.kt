/*
 * Sends each user state of the sign-up view model to a CardViewCollector for this card, until the
 * flow completes or is cancelled.
 */
package app.profile.cards

import android.view.View
import io.mimi.sdk.profile.cards.SignUpCardFragment

internal class SignUpCardCollector(
  private val fragment: SignUpCardFragment,
  private val card: View,
) : suspend () -> Unit {

  override suspend fun invoke() {
    val viewModel = fragment.signUpViewModel
    viewModel.userState.collect(CardViewCollector(card, 3))
  }
}
