/*
 * Builds the explanation screen's binding from its root view. It checks the required child views
 * in order, and a NullPointerException names the first one that is missing.
 */
package analytics4

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import io.mimi.sdk.authflow.databinding.MimiFragmentConnectdeviceExplanationBinding

internal object ExplanationBinder : (View) -> MimiFragmentConnectdeviceExplanationBinding {
    override fun invoke(view: View): MimiFragmentConnectdeviceExplanationBinding {
        var id: Int
        id = 2131362141
        // This image view is only checked for presence; it is not passed to the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = 2131362151
            val continueButton: Button? = ViewBindings.findChildViewById(view, id)
            if (continueButton != null) {
                return MimiFragmentConnectdeviceExplanationBinding((view as RelativeLayout?)!!, (continueButton))
            }
        }
        val resources = view.getResources()
        val missingId = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
