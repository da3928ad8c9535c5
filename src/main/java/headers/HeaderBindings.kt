/*
 * Binds header layouts to typed views. Each bind looks up its required views under the given root
 * and builds the binding, or throws if any view is absent. An incomplete layout therefore fails at
 * bind time rather than at first use.
 */
package headers

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.rentenia.earbuds.R

/**
 * Returns Nothing, so it can stand on the right of ?: while the looked-up view keeps a non-null
 * type. The message carries the id's resource name rather than its number.
 */
private fun missing(root: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** View binding of the shared SDK header: its toolbar, logo, title and subtitle. */
class ContentBinding2(
    private val rootView: View,
    val toolbar: View,
    val logo: View,
    val title: View,
    val subtitle: View,
) : ViewBinding {
    // The root passed to bind is returned unchanged.
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): ContentBinding2 = ContentBinding2(
            root,
            root.findViewById(R.id.header_toolbar) ?: missing(root, R.id.header_toolbar),
            root.findViewById(R.id.header_logo) ?: missing(root, R.id.header_logo),
            root.findViewById(R.id.header_title) ?: missing(root, R.id.header_title),
            root.findViewById(R.id.header_subtitle) ?: missing(root, R.id.header_subtitle),
        )
    }
}

/** View binding of the header toolbar: its close button. */
class ImageBinding(private val rootView: View, val closeButton: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): ImageBinding = ImageBinding(
            root,
            root.findViewById(R.id.header_close_button) ?: missing(root, R.id.header_close_button),
        )
    }
}
