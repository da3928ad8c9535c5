/*
 * Watches the activity's decor view for a SplashScreenView child. When one is added, it computes
 * system window insets on the splash root view and then unregisters itself, so it acts at most
 * once.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.rentenia.earbuds.presentation.main.MainActivity

class SplashHierarchyListener(
    val parent: SplashScreenHelper,
    val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        // Other children are ignored, and the listener stays registered until a SplashScreenView
        // arrives.
        if (child is SplashScreenView) {
            val splashScreenView = child
            val insets: WindowInsets = WindowInsets.Builder().build()
            // The rect starts at the widest Int bounds so that computeSystemWindowInsets can write
            // the local insets into it.
            val outLocalInsets = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (insets === splashScreenView.rootView.computeSystemWindowInsets(insets, outLocalInsets)) {
                // The result is not used.
                outLocalInsets.isEmpty
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(
                null
            )
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}
