package bridanix

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.pridavio.BridaNixFragmentInfo

/**
 * The container of the cross-selling fragment embedded in the partner-app sheet: it takes the
 * info's id, and once attached adds the info's fragment into it through the hosting fragment's
 * child fragment manager (once; a recreated container finds it there already).
 */
class BridaNixView(context: Context) : FrameLayout(context) {

    private var info: BridaNixFragmentInfo? = null

    fun initialize(info: BridaNixFragmentInfo) {
        this.info = info
        id = info.fragmentId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val info = info ?: return
        val fragmentManager = FragmentManager.findFragment<Fragment>(this).childFragmentManager
        if (fragmentManager.findFragmentById(info.fragmentId) == null) {
            fragmentManager.beginTransaction().add(info.fragmentId, info.fragment).commit()
        }
    }
}
