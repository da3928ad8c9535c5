/*
 * Binds the introduction fragment's inflated layout by looking up views by ID under the root. It
 * throws NullPointerException naming the resource when either required view is missing, and builds
 * the binding from the root cast to ConstraintLayout plus the first button.
 */
package app.introduction

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.profile.databinding.FragmentIntroductionBinding
import app.shortcut.ui.findDescendantView
import io.mimi.sdk.ux.widget.StyledTextView

object IntroductionBinder : (View) -> FragmentIntroductionBinding {
    override fun invoke(view: View): FragmentIntroductionBinding {
        // Optional views are looked up but not kept by the binding.
        findDescendantView<TextView>(view, 2131362176)
        val id = R.id.firstButton
        val button: Button = findDescendantView(view, id) ?: run {
            val name = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
        findDescendantView<StyledTextView>(view, 2131362929)
        findDescendantView<StyledTextView>(view, 2131362930)
        findDescendantView<Guideline>(view, 2131363274)
        findDescendantView<ImageView>(view, 2131363318)
        // This view is required only to be present: a missing view throws, but the found view is
        // not passed to the binding.
        val textId = 2131363361
        findDescendantView<TextView>(view, textId) ?: run {
            val name = view.resources.getResourceName(textId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return FragmentIntroductionBinding((view as ConstraintLayout), button)
    }
}
