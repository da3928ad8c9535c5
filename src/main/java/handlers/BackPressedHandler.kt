package handlers

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import flow2.CoordinatorRegistry

/**
 * The back handling TestFlowActivity registers (`BackPressedHandler(this, 2)`): the flow goes one
 * step back when its coordinator allows it (not at the first step, and the step can go back);
 * otherwise the test is cancelled and the activity finishes, as TestFlowActivityLambda's kind 0
 * does.
 */
class BackPressedHandler(
    private val target: Any,
    private val kind: Int,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        val activity = target as Activity
        val navigatedBack = CoordinatorRegistry.findCoordinator(activity)?.tryNavigateBack() == true
        if (!navigatedBack) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
