/*
 * Loads a bitmap for a URL-backed icon. When loading succeeds, it stores the bitmap in a shared
 * snapshot map keyed by that URL, where composables reading the map can find it.
 */
package app.ixnovan

import android.content.Context
import android.graphics.Bitmap
import app.ui6.UiHelpers as ShortcutIcon
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import app.shortcut.ImageUrl

class BitmapLoadingCoroutine(
    val context: Context,
    val item: ShortcutIcon,
    val density: Float,
    val bitmapCache: SnapshotStateMap<String, Bitmap>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The item must be an ImageUrl, since both lookups cast it; any other icon type fails the cast
     * before anything is loaded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = loadBitmapFromUrl(
            context,
            (item as ImageUrl).url,
            density
        )

        // A null result leaves the map untouched, so readers keep showing their fallback image.
        if (bitmap != null) {
            bitmapCache.put(
                (item as ImageUrl).url,
                bitmap
            )
        }
    }
}
