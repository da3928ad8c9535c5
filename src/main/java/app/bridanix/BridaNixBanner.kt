package app.bridanix

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.crosssell2.BridaNixFragmentArgs

/**
 * The cross-selling banner a feature sheet shows (the BridaNix fragment of [args], as the
 * multipoint sheet's state holds it).
 */
class BridaNixBanner(val args: BridaNixFragmentArgs) {

    /**
     * A container view for the banner: the host's child fragment manager puts the banner's fragment
     * into it (the container gets a fresh id first, because replace() finds its target by id).
     */
    fun createView(context: Context, host: Fragment): View =
        FragmentContainerView(context).apply {
            id = View.generateViewId()
            host.childFragmentManager.beginTransaction().replace(id, args.fragment).commit()
        }
}
