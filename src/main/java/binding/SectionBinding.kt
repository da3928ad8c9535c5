package binding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import io.mimi.sdk.ux.databinding.BottomButtonsBinding

/**
 * Binds the test-completed step's included sections (TestCompletedPresenter): the bottom buttons
 * (the section's two buttons, primary first) and the header (its title and its message line).
 */
object SectionBinding {

    fun bindBottomButtons(view: View): BottomButtonsBinding {
        val buttons = all(view, Button::class.java)
        if (buttons.size < 2) throw NullPointerException("Missing required buttons in " + view.javaClass.simpleName)
        return BottomButtonsBinding(view, buttons[0], buttons[1])
    }

    fun bindHeaderTitleSubtitle(view: View): HeaderTextBinding {
        val texts = all(view, TextView::class.java).filter { it !is Button }
        if (texts.size < 2) throw NullPointerException("Missing required texts in " + view.javaClass.simpleName)
        return HeaderTextBinding(view, title = texts[0], message = texts[1])
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun visit(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(view)
        return found
    }
}

/**
 * The test-completed step's header: the status title ([btnSecondary], as the step names it) and
 * the status message ([btnPrimary]).
 */
class HeaderTextBinding(private val rootView: View, val title: TextView, val message: TextView) :
    androidx.viewbinding.ViewBinding {

    override fun getRoot(): View = rootView

    val btnSecondary: View
        get() = title

    val btnPrimary: View
        get() = message
}
