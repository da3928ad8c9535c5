/*
 * Shows a content fragment inside a dialog and closes the dialog when the paywall signals that it
 * is done. The fragment field must be set before the view is created. Once the view exists, the
 * content is placed in the dialog's container. Events from the current paywall state's bus are
 * then collected on the fragment's lifecycleScope, so collection stops when the fragment is
 * destroyed.
 */
package app.paywall.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.rentenia.mi.AppDependencies
import app.paywall.dialog.PaywallFragmentFactory as ExperienceController
import app.paywall.PaywallState
import appkit.DismissEvent
import appkit.DismissSignal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@StabilityInferred(parameters = 0)
class PaywallDialogFragment : DialogFragment() {

    companion object {
        val fragmentFactory: ExperienceController = ExperienceController(18)
    }
    var fragment: Fragment? = null
    var pendingEventId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = 2132083417
        // Passing style 0 to setStyle keeps the normal dialog frame and applies the given theme.
        this.setStyle(0, theme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        this.layoutInflater.inflate(2131558767, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contentFragment = fragment
        if (contentFragment == null) {
            // Returning early means no transaction is started and no event collection begins when
            // there is no content.
            dismiss()
            return
        }
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // Puts the content fragment into the dialog's container
        transaction.replace(2131362317, contentFragment, "fullscreen_dialog_fragment")
        transaction.commit()
        val stateFlow = AppDependencies.sharedScope.paywallController().state
        // The cast assumes the controller's current state is a PaywallState. The event bus is read
        // once from this snapshot, so a later state that carries a different bus is not followed.
        val ctx = stateFlow.value as PaywallState
        val rawFlow = ctx.eventBus.events
        // Dismisses the dialog on close signals or on a dismiss event for the pending id (or any, if none is pending)
        rawFlow.onEach { event_id ->
            if (event_id == DismissSignal.closed || event_id == DismissSignal.finished) {
                dismiss()
            } else {
                val dismissEvent = event_id as? DismissEvent
                if (dismissEvent != null) {
                    val pendingId = pendingEventId
                    if (pendingId == null || pendingId == dismissEvent.experienceId.id) {
                        dismiss()
                    }
                }
            }
        }.launchIn(lifecycleScope)

    }
}
