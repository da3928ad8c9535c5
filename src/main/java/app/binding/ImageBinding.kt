package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the PTT results dialog: a LinearLayout root holding the close button and the
 * results view. [kind] is the layout number the shared binding class was built with (8 here).
 */
class ImageBinding(
    private val rootView: LinearLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val pttResultsView: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
