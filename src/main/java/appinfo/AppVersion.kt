package appinfo

import android.content.Context

/** The version name of the app [context] belongs to (null when the package has none). */
fun appVersionName(context: Context): String? =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
