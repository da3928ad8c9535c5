/*
 * sourceId 0 builds a ViewModelProvider from the view's tree owner and fails with
 * IllegalArgumentException when there is none. Any other value builds that provider through a new
 * 0 instance and gets PersonalizationResultsViewModel from it.
 */
package app.personalization.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import io.mimi.sdk.profile.results.mt.PersonalizationResultsView

class ResultsViewModelLambda(
    val view: PersonalizationResultsView,
    val sourceId: Int,
) : () -> Any {

    override fun invoke(): Any = when (sourceId) {
        0 -> ViewModelProvider(
            requireNotNull(view.findViewTreeViewModelStoreOwner()) {
                "ViewModelStoreOwner cannot be null"
            }
        )
        else -> (ResultsViewModelLambda(view, 0).invoke() as ViewModelProvider).get(PersonalizationResultsViewModel::class.java)
    }
}
