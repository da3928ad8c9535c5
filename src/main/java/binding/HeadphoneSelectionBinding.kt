package binding

import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * View binding of the headphone selection (SetUpHeadphonesSelectionContentSection, bound by
 * HeadphoneSetupPresenter): the list of headphones, the "none of these" row with its radio button,
 * and the two shimmers shown while the list loads.
 */
class HeadphoneSelectionBinding(
    private val rootView: NestedScrollView,
    val recycler: RecyclerView,
    val shimmerA: ShimmerBinding,
    val root2: ConstraintLayout,
    val radio: RadioButton,
    val shimmerB: ShimmerBinding,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}

/**
 * A loading shimmer of the headphone selection: the shimmer layout and its placeholder row.
 *
 * @param kind which of the selection's shimmers this is.
 */
class ShimmerBinding(
    private val rootView: ShimmerFrameLayout,
    val placeholder: View?,
    val item: View,
    val kind: Int,
) : ViewBinding {

    /** A shimmer with a single placeholder row. */
    constructor(rootView: ShimmerFrameLayout, item: View, kind: Int) : this(rootView, null, item, kind)

    override fun getRoot(): ShimmerFrameLayout = rootView
}
