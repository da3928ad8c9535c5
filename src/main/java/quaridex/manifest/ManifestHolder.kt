/*
 * Keeps an application context and fetches its AssetManager once, on first use.
 */
package quaridex.manifest

import android.content.Context
import android.content.res.AssetManager

class ManifestHolder(val applicationContext: Context) {

    val assets: AssetManager by lazy { applicationContext.assets }
}
