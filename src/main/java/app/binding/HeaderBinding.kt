package app.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of an auth-flow step's header: the collapsed title, the options button and the
 * error card ([errorLayout]) shown over the step.
 */
class HeaderBinding(
    private val rootView: View,
    @JvmField val collapsedTitle: TextView,
    @JvmField val options: View,
    @JvmField val errorLayout: ErrorLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The header's error card: its container (faded in and out) and its text. */
    class ErrorLayout(
        private val rootView: View,
        @JvmField val errorCardContainer: View,
        @JvmField val errorText: TextView,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): HeaderBinding {
            val errorCard: View = rootView.requireTagged("error_card_container")
            return HeaderBinding(
                rootView,
                rootView.requireTagged("collapsed_title"),
                rootView.requireTagged("options"),
                ErrorLayout(errorCard, errorCard, errorCard.requireTagged("error_text")),
            )
        }
    }
}
