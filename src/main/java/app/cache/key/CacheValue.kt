/*
 * Pairs a bitmap with string extras as one cached value. Equality and hash use both fields, and
 * the bitmap is compared with its own equals.
 */
package app.cache.key

import android.graphics.Bitmap

class CacheValue(

    @JvmField val bitmap: Bitmap,

    @JvmField val extras: Map<String, String>

) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is CacheValue) return false

        if (bitmap != other.bitmap) return false

        if (extras != other.extras) return false
        return true
    }

    override fun hashCode() = 31 * bitmap.hashCode() + extras.hashCode()

    override fun toString() = "Value(bitmap=$bitmap, extras=$extras)" }
