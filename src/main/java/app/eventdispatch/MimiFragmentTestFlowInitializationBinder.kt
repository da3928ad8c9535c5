/*
 * Builds a test-flow initialization binding from an inflated view by finding four required
 * descendant views in a fixed order. The first one it cannot find stops the binding and raises an
 * exception that names that view's resource.
 */
package app.eventdispatch

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.shortcut.ui.findDescendantView
import com.airbnb.lottie.LottieAnimationView
import databinding.ErrorBinding
import databinding.MimiFragmentTestFlowInitializationBinding
import io.mimi.sdk.testflow.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds the test-flow initialization layout, throwing when one of its required views is missing.
 */
object MimiFragmentTestFlowInitializationBinder : FunctionReferenceImpl(
    1,
    MimiFragmentTestFlowInitializationBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lio/mimi/sdk/testflow/databinding/MimiFragmentTestFlowInitializationBinding;",
    0
), Function1<View, Any?> {
    override fun invoke(p0: View): MimiFragmentTestFlowInitializationBinding {
        // Holds the ID being searched for and is reset before each lookup, so the failure path
        // reports the first missing view.
        var MAGIC_NUMBER : Int = R.id.default_error_view
        val defaultError : ErrorBinding? = findDescendantView(p0, R.id.default_error_view)?.let { ErrorBinding.bind(it) }
        if (defaultError != null) {
            MAGIC_NUMBER = R.id.test_flow_failed_view
            val incl1 = findDescendantView(p0, R.id.test_flow_failed_view)
            var testFlowFailedView : ErrorBinding? = null
            if (incl1 != null) {
                testFlowFailedView = ErrorBinding.bindIncluded(incl1)
                MAGIC_NUMBER = R.id.tv_initializing
                // The cast accepts null, but a found view of another type throws
                // ClassCastException instead of the missing-view error.
                val inf2 = findDescendantView(p0, R.id.tv_initializing) as Group?
                if (inf2 != null) {
                    MAGIC_NUMBER = R.id.initialization_animation
                    val inf3 = findDescendantView(p0, R.id.initialization_animation) as LottieAnimationView?
                    if (inf3 != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return MimiFragmentTestFlowInitializationBinding(p0 as ConstraintLayout, defaultError, testFlowFailedView, inf2, inf3)
                    }
                }
            }
        }
        // For example, if the animation lookup returns null, MAGIC_NUMBER is
        // initialization_animation, so the message names that resource.
        val resourceName = p0.resources.getResourceName(MAGIC_NUMBER)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
