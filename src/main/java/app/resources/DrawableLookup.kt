package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable [resId] of [context], or null when it cannot be resolved. */
fun drawableFrom(resId: Int, context: Context): Drawable? =
    runCatching { ContextCompat.getDrawable(context, resId) }.getOrNull()
