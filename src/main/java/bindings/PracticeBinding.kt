package bindings

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.Button
import android.widget.ProgressBar

/**
 * A view of the practice step's content and the layout it sits in (PracticeTestStep binds the
 * round title, the round button and its progress bar this way).
 *
 * @param root the layout the view sits in.
 * @param actionView the view.
 * @param imageBindingVersion which of the step's bindings this is.
 */
class PracticeBinding(
    private val root: View,
    val actionView: View,
    val imageBindingVersion: Int = 0,
) : androidx.viewbinding.ViewBinding {

    override fun getRoot(): View = root

    /** [actionView], under the name the step reads it. */
    val view: View
        get() = actionView

    companion object {
        /** The round button of the practice content [layout] (its first button). */
        @JvmStatic
        fun bindRound(layout: ConstraintLayout): PracticeBinding =
            PracticeBinding(layout, firstOf(layout, Button::class.java) ?: missing(layout, "button"), 1)

        /** The progress bar of the round button's layout [root] (its first progress bar). */
        @JvmStatic
        fun bindProgress(root: View): PracticeBinding =
            PracticeBinding(root, firstOf(root, ProgressBar::class.java) ?: missing(root, "progress bar"), 2)

        private fun <T : View> firstOf(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type)?.let { return it }
            }
            return null
        }

        private fun missing(view: View, what: String): Nothing =
            throw NullPointerException("Missing required $what in " + view.javaClass.simpleName)
    }
}
