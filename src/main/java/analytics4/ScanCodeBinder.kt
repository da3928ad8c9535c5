/*
 * Builds the scan screen's binding from its root view by looking up each required child in a fixed
 * order and passing seven views to the binding constructor. A failed lookup falls through to the
 * end. At that point the id variable still names the missing view, and a NullPointerException
 * reports it by resource name.
 */
package analytics4

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import io.mimi.sdk.authflow.databinding.MimiFragmentConnectdeviceScanCodeBinding

internal object ScanCodeBinder : (View) -> MimiFragmentConnectdeviceScanCodeBinding {
    override fun invoke(view: View): MimiFragmentConnectdeviceScanCodeBinding {
        // id is reassigned before each lookup, so after any failure it holds the id of the view
        // just searched.
        var id: Int
        id = 2131361838
        // These six text views are only checked for presence; none of them reaches the binding.
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = 2131361839
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = 2131361840
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = 2131361841
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = 2131361842
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = 2131361843
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = 2131361853
                                // From here on, each view that is found is kept and passed to the
                                // binding in the order it was looked up.
                                val toolbar: View? = ViewBindings.findChildViewById(view, id)
                                if (toolbar != null) {
                                    id = 2131361854
                                    val scanFrame: View? = ViewBindings.findChildViewById(view, id)
                                    if (scanFrame != null) {
                                        id = 2131361919
                                        val animation: LottieAnimationView? = ViewBindings.findChildViewById(view, id)
                                        if (animation != null) {
                                            id = 2131362171
                                            // The fragment later drives decoding through this
                                            // view's decodeSingle method and the resume and pause
                                            // methods of its barcodeView.
                                            val barcodeScanner: DecoratedBarcodeView? = ViewBindings.findChildViewById(view, id)
                                            if (barcodeScanner != null) {
                                                id = 2131363254
                                                val container: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                if (container != null) {
                                                    id = 2131363420
                                                    val hint: TextView? = ViewBindings.findChildViewById(view, id)
                                                    if (hint != null) {
                                                        // The root is cast to RelativeLayout, so a root of
                                                        // another type throws ClassCastException instead of
                                                        // the missing-view error.
                                                        return MimiFragmentConnectdeviceScanCodeBinding((view as RelativeLayout?)!!, (toolbar), (scanFrame), (animation), (barcodeScanner), (container), (hint))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resources = view.getResources()
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        val missingId = resources.getResourceName(id)
        throw java.lang.NullPointerException("Missing required view with ID: " + missingId)
    }
}
