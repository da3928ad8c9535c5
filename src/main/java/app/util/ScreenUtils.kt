package app.util

import android.content.Context
import android.content.res.Configuration

/** Facts about the screen the app runs on, read from the context's current configuration. */
object ScreenUtils {

    /** A tablet: the smallest screen width is at least 600 dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
