package windowsetup

import android.view.Window
import androidx.core.view.WindowCompat

/** Window set-up of the main activity. */
object WindowSetup {
    /** Lets the content lay out behind the status and navigation bars. */
    @JvmStatic
    fun configure(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
