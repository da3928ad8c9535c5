/*
 * Holds the outcome of a successful image load: the drawable, the request that produced it, the
 * data source, the memory and disk cache keys, and two flags. Equality and hashing both cover all
 * seven fields, so two results are equal only when every field matches.
 */
package app.image

import android.graphics.drawable.Drawable
import app.cache.key.CacheKey
import coil.decode.DataSource
import coil.request.ImageRequest

class ImageSuccess(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageSuccess &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource === other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Uses the usual multiply-by-31 fold over the same fields that equals compares. A null cache
     * key contributes 0, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
