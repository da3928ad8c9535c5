package sections

import android.view.View
import android.view.ViewGroup

/**
 * One section (header, content or footer) of a flow step, wrapping its [view]. Subclasses name
 * their layout either by overriding [layoutId] or the [layoutId] function.
 */
abstract class ContentSectionView(val view: View) {

    /** The layout the section inflates. */
    open val layoutId: Int
        get() = layoutId()

    open fun layoutId(): Int = error("${javaClass.simpleName} names no layout")

    /** The section's own inflated layout: the first child of [view] when it is a container. */
    val sectionView: View
        get() = (view as? ViewGroup)?.takeIf { it.childCount > 0 }?.getChildAt(0) ?: view

    /** The view this section wraps. */
    val rootView: View
        get() = view

    /** The container holding the section, if any. */
    val parentView: ViewGroup?
        get() = view.parent as? ViewGroup

    companion object {
        /** The view [id] among the children of [rootView] (not [rootView] itself), or null. */
        @JvmStatic
        fun findChildViewById(rootView: View, id: Int): View? {
            if (rootView !is ViewGroup) return null
            for (i in 0 until rootView.childCount) {
                rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }
    }
}
