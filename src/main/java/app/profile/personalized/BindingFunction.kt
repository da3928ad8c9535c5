/*
 * Turns the inflated root view of the personalized profile layout into its binding object. It
 * finds a content container and a button inside that container, and throws as soon as either one
 * is missing. It then wraps both, with the root cast to a scroll view. The shared INSTANCE is what
 * the fragment hands to its view-binding delegate.
 */
package app.profile.personalized

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import io.mimi.sdk.profile.databinding.MimiFragmentProfilePersonalizedBinding.Content as ButtonHolder
import androidx.viewbinding.ViewBindings as ViewLookup
import io.mimi.sdk.profile.databinding.MimiFragmentProfilePersonalizedBinding

/** Binds the personalized profile layout and fails when a required view is missing. */
class BindingFunction : (View) -> MimiFragmentProfilePersonalizedBinding {
    override operator fun invoke(view: View) : MimiFragmentProfilePersonalizedBinding {
        val view1 = ViewLookup.findChildViewById<View>(view, 2131363097)
        if (view1 == null) {
            val id = view.resources.getResourceName(2131363097)
            // The message carries the resource name rather than the raw number, so a crash log
            // points at the layout entry that is missing.
            throw NullPointerException("Missing required view with ID: ".plus(id))
        }
        val view2 = view1 as LinearLayout
        val button = ViewLookup.findChildViewById<Button>(view1, 2131362193) as Button?
        if (button == null) {
            val id2 = view1.resources.getResourceName(2131362193)
            throw NullPointerException("Missing required view with ID: ".plus(id2))
        }
        val holder = ButtonHolder(view2, button)
        // The cast throws a ClassCastException if the layout's root is not a ScrollView.
        val view3 = view as ScrollView
        return MimiFragmentProfilePersonalizedBinding(view3, holder)
    }
    companion object {
        @JvmField
        val INSTANCE = BindingFunction()
    }
}
