/*
 * Binds the logout card layout by finding its text button and image view under the given root and
 * wrapping them, with the root as a ConstraintLayout, in a LogoutCardBinding. A missing child
 * fails at once with the resource name of its id. The button is checked first, so a layout that
 * lacks both views reports the button.
 */
package app.profile.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class LogoutCardBinder : (View) -> LogoutCardBinding {

    override operator fun invoke(rootView: View): LogoutCardBinding {
        val logoutCardButton =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.logoutCardButton)
        if (logoutCardButton == null) {
            val id = R.id.logoutCardButton
            val resourceName = rootView.resources
                .getResourceName(id)
            throw NullPointerException("Missing required view with ID: "
                .plus(resourceName))
        }
        val logoutCardImageView =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.logoutCardImageView)
        if (logoutCardImageView == null) {
            val id = R.id.logoutCardImageView
            val resourceName = rootView.resources
                .getResourceName(id)
            throw NullPointerException("Missing required view with ID: "
                .plus(resourceName))
        }

        // The cast throws ClassCastException if the root view is not a ConstraintLayout.
        return LogoutCardBinding(rootView as ConstraintLayout, logoutCardButton =
        logoutCardButton, logoutCardImageView = logoutCardImageView)
    }
}
