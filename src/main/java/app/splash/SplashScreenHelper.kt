/*
 * Extends d1_2 for MainActivity. y sets the hierarchy listener on the decor view. C stores its
 * argument in c and installs a new DebugLogKeys pre-draw listener on the content view.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.rentenia.earbuds.presentation.main.MainActivity
import com.google.android.gms.internal.measurement.d1_2

class SplashScreenHelper(activity: MainActivity) : d1_2(activity) {
    var preDrawListener: DebugLogKeys? = null
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun C(visibility: DeviceInfoContinuation) {
        this.c = visibility
        val view: View = (b as MainActivity).findViewById<View>(android.R.id.content)
        val treeObserver = view.viewTreeObserver
        val oldListener = preDrawListener
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, so removal is skipped in that case.
        if (oldListener != null && treeObserver.isAlive) {
            treeObserver.removeOnPreDrawListener(oldListener)
        }
        // The field is replaced on every call, so only the newest listener from this helper stays
        // attached to a live observer.
        preDrawListener = DebugLogKeys(this, view, 1)
        treeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun y() {
        val activity = b as MainActivity
        val theme: Resources.Theme = activity.getTheme()
        val out = TypedValue()
        D(theme, out)
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(
            hierarchyListener
        )
    }
}
