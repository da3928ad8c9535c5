package app.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.rentenia.earbuds.R

/**
 * View binding of the hearing-test results content (profile.results.TestResultsFragment): the
 * issue count text, the list of issues and the close button.
 */
class ResultsBinding(
    private val rootView: View,
    @JvmField val closeBtn: View,
    @JvmField val errorDescription: TextView,
    @JvmField val issuesList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of [rootView]; a missing one fails as a generated binding does. */
        @JvmStatic
        fun bind(rootView: View?): ResultsBinding {
            val view = rootView ?: throw NullPointerException("rootView")
            return ResultsBinding(
                view,
                require(view, R.id.close_btn),
                require(view, R.id.error_description),
                require(view, R.id.issues_list),
            )
        }

        private fun <T : View> require(root: View, id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
