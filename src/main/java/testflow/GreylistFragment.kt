/*
 * A full-height sheet dialog that inflates its layout into the container made by the superclass.
 * When the view is created, it checks that five required child views exist under the container's
 * first child and throws, naming the first one missing. When all are present, the close button
 * dismisses the dialog.
 */
package testflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import sheet.SheetDialogFragment
import views.setOnClickDefault

internal class GreylistFragment : SheetDialogFragment() {

    override fun isFullHeight(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is true, so the layout is added into the superclass view. That view must be
        // a ViewGroup, and onViewCreated treats its first child as the layout root.
        inflater.inflate(2131559156, view as ViewGroup, true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = (view as ViewGroup).children.first()

        // Look up the required views and report the first one that is missing
        var missingId = 2131362123
        val closeButton = ViewBindings.findChildViewById<ImageView>(root, 2131362123)
        if (closeButton != null) {
            missingId = 2131362184
            if (ViewBindings.findChildViewById<LinearLayout>(root, 2131362184) != null) {
                missingId = 2131362185
                if (ViewBindings.findChildViewById<TextView>(root, 2131362185) != null) {
                    missingId = 2131362297
                    if (ViewBindings.findChildViewById<TextView>(root, 2131362297) != null) {
                        missingId = 2131362298
                        if (ViewBindings.findChildViewById<TextView>(root, 2131362298) != null) {
                            // This cast throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            root as ConstraintLayout
                            closeButton.setOnClickDefault { dismiss() }
                            return
                        }
                    }
                }
            }
        }
        // getResourceName throws if the ID is not a known resource, which replaces the intended
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
