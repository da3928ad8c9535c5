/*
 * Identifies a cache entry by a string key plus string extras, and can be passed through an
 * Android Parcel. Equality and hash use both fields. writeToParcel and CREATOR must keep the same
 * layout: the key, then the pair count, then each name and value.
 */
package app.cache.key

import android.os.Parcel
import android.os.Parcelable

class CacheKey(

    @JvmField val key: String,

    @JvmField val extras: Map<String, String>

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is CacheKey) return false

        if (key != other.key) return false

        if (extras != other.extras) return false
        return true
    }

    /**
     * Matches equals by combining both fields. Map equality ignores insertion order, so keys whose
     * extras hold the same pairs in a different order are equal and hash the same.
     */
    override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

    override fun toString() = "Key(key=$key, extras=$extras)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(key)

        // The count comes before the pairs so the reader knows how many to read back. An empty map
        // writes 0 and no pairs.
        parcel.writeInt(extras.size)

        for ((k, v) in extras) {

            parcel.writeString(k)

            parcel.writeString(v)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = object : Parcelable.Creator<CacheKey> {
            // Reads what writeToParcel wrote: the key, the pair count, then the pairs.
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString()!!
                val count = parcel.readInt()
                // A LinkedHashMap rebuilds the extras in the order the writer iterated them.
                val extras = LinkedHashMap<String, String>(count)
                // Each pair is read as name then value, the order writeToParcel wrote them. The !!
                // fails if a null string is read.
                repeat(count) { extras[parcel.readString()!!] = parcel.readString()!! }
                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }
}
