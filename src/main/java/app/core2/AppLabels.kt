package app.core2

import android.content.Context

/**
 * The app's label, the app-label role of the R8 grab-bag [PlatformUtils] (its Context.getAppLabel),
 * for the callers that read only that.
 */
object AppLabels {

    @JvmStatic
    fun Context.getAppLabel(): String? {
        // A label resource takes priority over the non-localized label. With neither present
        // the result is null.
        return if (this.getApplicationInfo().labelRes != 0) {
            getString(this.getApplicationInfo().labelRes)
        } else if (this.getApplicationInfo().nonLocalizedLabel != null) {
            this.getApplicationInfo().nonLocalizedLabel.toString()
        } else {
            null
        }
    }
}
