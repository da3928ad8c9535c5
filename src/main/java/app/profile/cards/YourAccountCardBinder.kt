/*
 * Builds the account card's view binding from an inflated root view. Five views are looked up by
 * id with n0.a_2.h and cast to their widget types. Each must be present, and the first one missing
 * stops the build with a NullPointerException that names its resource. The binding is then built
 * from the root plus the info title, submit button and progress view.
 */
package app.profile.cards

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentYourAccountCardBinding
import io.mimi.sdk.ux.widget.StyledTextView

object YourAccountCardBinder : (View) -> Any {
    override fun invoke(p1: View): Any {
        val rootView = p1
        val id = R.id.mimiProfileYourAccountCardHeaderTitle
        // The header title and the view checked next are only checked for presence. A layout
        // lacking either still fails, even though neither is stored in the binding.
        val mimiProfileYourAccountCardHeaderTitle = n0.a_2.h(rootView, id) as StyledTextView?
        if (mimiProfileYourAccountCardHeaderTitle == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id)}"
            )
        }

        val id0 = 2131361849
        val requiredTextView = n0.a_2.h(rootView, id0) as TextView?
        if (requiredTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id0)}"
            )
        }

        val id1 = R.id.mimiProfileYourAccountCardInfoTitle
        val mimiProfileYourAccountCardInfoTitle = n0.a_2.h(rootView, id1) as TextView?
        if (mimiProfileYourAccountCardInfoTitle == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id1)}"
            )
        }

        val id2 = R.id.mimiProfileYourAccountCardSubmitButton
        val mimiProfileYourAccountCardSubmitButton = n0.a_2.h(rootView, id2) as Button?
        if (mimiProfileYourAccountCardSubmitButton == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id2)}"
            )
        }

        val id3 = R.id.mimiProfileYourAccountCardSubmitProgress
        val mimiProfileYourAccountCardSubmitProgress = n0.a_2.h(rootView, id3) as LottieAnimationView?
        if (mimiProfileYourAccountCardSubmitProgress == null) {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id3)}"
            )
        }

        // The root itself must be a CardView; any other view type makes this cast throw
        // ClassCastException.
        return MimiFragmentYourAccountCardBinding(
            rootView as CardView,
            mimiProfileYourAccountCardInfoTitle,
            mimiProfileYourAccountCardSubmitButton,
            mimiProfileYourAccountCardSubmitProgress
        )
    }
}
