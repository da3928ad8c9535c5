package app.ixnovan

import android.content.Context
import android.graphics.Bitmap
import app.icons.ShortcutIcon
import app.shortcut.ImageUrl

class BitmapLoadingCoroutine(
    val context: Context,
    val item: ShortcutIcon,
    val density: Float,
    val bitmapCache: p0.u_2<String, Bitmap>
) : suspend (Mw.y_2) -> Unit {

    /**
     * The item must be an ImageUrl, or the cast throws. A null bitmap leaves the cache unchanged.
     * Entries are keyed by url.
     */
    override suspend fun invoke(scope: Mw.y_2) {
        val bitmap = loadBitmap(
            context,
            (item as ImageUrl).url,
            density
        )

        if (bitmap != null) {
            bitmapCache.put(
                (item as ImageUrl).url,
                bitmap
            )
        }
    }
}
