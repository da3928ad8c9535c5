package app.ui.listeners

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.rentenia.earbuds.R

/**
 * The headphone check screen whose icon [AnimationUpdateListener] kind 0 fades in (its alpha follows
 * the animator's value). Written from that caller alone: the name and the first commit's layout of
 * the headphone check (mimi_testflow_setup_headphones_check: an icon image and a title) are its
 * only clues, so [iconView] is that layout's image.
 */
open class HeadphoneCheckFragment : Fragment(R.layout.mimi_testflow_setup_headphones_check) {

    /** The check's icon; only valid while the fragment has a view. */
    val iconView: ImageView
        get() = requireView().findViewById<ImageView>(R.id.headphonesGifImage)!!
}
