/*
 * Wraps an integer category identifier so it can pass through Android Parcels, with writeToParcel
 * storing the one int that CREATOR reads back.
 */
package app.stats

import android.os.Parcel
import android.os.Parcelable

data class CategoryId(val value: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    /**
     * Prints "CategoryID" rather than the class name, for example CategoryID(value=4).
     */
    override fun toString(): String {
        return "CategoryID(value=$value)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryId> = object : Parcelable.Creator<CategoryId> {
            override fun createFromParcel(parcel: Parcel): CategoryId = CategoryId(parcel.readInt())

            override fun newArray(size: Int): Array<CategoryId?> = arrayOfNulls(size)
        }
    }
}
