package app.device.session

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import devices.DeviceProfile
import rentenia.device.DeviceModelResolver

/**
 * Finds the picture of a headset by its name: the drawable named `earbuds_` plus the name in
 * lower case, with every run of other characters than letters and digits turned into one `_`
 * ("Rail ANC" gives earbuds_rail_anc). A name without a picture gives null.
 */
class EarbudsImageProvider(
    private val context: Context,
    @JvmField val deviceModelResolver: DeviceModelResolver,
    @JvmField val appProperties: DeviceProfile,
) {

    fun getImage(earbudsName: String): Drawable? {
        val key = earbudsName.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
        if (key.isEmpty()) return null
        val id = context.resources.getIdentifier("earbuds_$key", "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
