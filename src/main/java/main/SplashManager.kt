package main

import androidx.core.splashscreen.SplashScreen
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the activity's splash screen and whether it should stay on screen. MainActivity installs
 * the splash screen, hands it over here and lets it go once the first frame can be drawn.
 */
@Singleton
class SplashManager @Inject constructor() {
    var splashScreen: SplashScreen? = null

    /** True while the splash screen must stay visible. */
    @Volatile
    var keepSplash: Boolean = true

    /** The first screen is ready: lets the splash screen go. */
    fun start() {
        keepSplash = false
    }
}
