package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable with this resource id, or null when the id is 0 or names no drawable. */
fun Int.loadDrawable(context: Context): Drawable? =
    if (this == 0) null else try {
        ContextCompat.getDrawable(context, this)
    } catch (e: Exception) {
        null
    }
