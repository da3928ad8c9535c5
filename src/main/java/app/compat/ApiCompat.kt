package app.compat

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** Arguments of platform calls whose form changed with the API level. */
object ApiCompat {

    /** No flags, in the PackageInfoFlags form that API 33 and later take. */
    @JvmStatic
    @RequiresApi(33)
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0L)
}
