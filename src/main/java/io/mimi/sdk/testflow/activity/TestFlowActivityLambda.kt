package io.mimi.sdk.testflow.activity

import android.app.Activity

/**
 * Callbacks of a [TestFlowActivity], picked by [action]: 0 cancels and finishes the activity,
 * 1 returns its view model store, any other value its default view model creation extras.
 */
class TestFlowActivityLambda(
    private val activity: TestFlowActivity,
    private val action: Int
) : () -> Any {

    /**
     * Branch 0 returns Unit. Any value other than 0 or 1, including negatives, returns the
     * creation extras.
     */
    override fun invoke(): Any = when (action) {
        0 -> {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
