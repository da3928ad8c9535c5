package tracking

import app.logging.Logger2

/**
 * Notes the app's screen-to-screen navigations in the log; the store screen tells it before it
 * opens a bundle's detail.
 */
class NavigationTracker private constructor() {

    /** A navigation is about to happen. */
    fun onNavigate() {
        Logger2.instance.debug("Navigation | navigating")
    }

    companion object {
        @JvmStatic
        val instance: NavigationTracker by lazy { NavigationTracker() }
    }
}
