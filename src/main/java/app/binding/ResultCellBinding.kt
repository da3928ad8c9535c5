package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.rentenia.earbuds.R

/**
 * View binding of one issue card of profile.results.TestResultsAdapter (layout result_cell): the
 * card itself, its icon and its text.
 */
class ResultCellBinding(
    private val rootView: MaterialCardView,
    @JvmField val results: MaterialCardView,
    @JvmField val imageView: ImageView,
    @JvmField val textView: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ResultCellBinding {
            val root = inflater.inflate(R.layout.result_cell, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Binds the views of [rootView]; a missing one fails as a generated binding does. */
        @JvmStatic
        fun bind(rootView: View): ResultCellBinding {
            val card = rootView as MaterialCardView
            return ResultCellBinding(card, card, require(rootView, R.id.imageView), require(rootView, R.id.textView))
        }

        private fun <T : View> require(root: View, id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
