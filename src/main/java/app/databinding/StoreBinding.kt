package app.databinding

import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the bundle detail screen (fragment_bundle_detail): a FrameLayout root holding
 * the container of the nested navigation host ([fragment]).
 */
class StoreBinding(
    private val rootView: FrameLayout,
    @JvmField val fragment: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
