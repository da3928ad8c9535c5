/*
 * Returns the host activity's ViewModel store, default creation extras or default factory, chosen
 * by request type, so a view model can be scoped to the activity rather than the fragment.
 */
package app.dashboard

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment

class FragmentViewModelLookup(
    private val fragment: DashboardFragment,
    private val requestType: Request,
) {
    enum class Request {
        REQUEST_VIEW_MODEL_COMPONENT,
        CREATION_EXTRAS,
        DEFAULT_FACTORY,
    }

    /**
     * The return type is Any, so callers must cast the result. requireActivity throws when the
     * fragment is not attached.
     */
    operator fun invoke(): Any {
        return when (requestType) {
            Request.REQUEST_VIEW_MODEL_COMPONENT -> fragment.requireActivity().viewModelStore
            Request.CREATION_EXTRAS -> fragment.requireActivity().defaultViewModelCreationExtras
            Request.DEFAULT_FACTORY -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
