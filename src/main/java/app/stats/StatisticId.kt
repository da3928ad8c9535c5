/*
 * Wraps an integer statistic identifier for Android Parcels; writeToParcel writes only value, and
 * CREATOR rebuilds an instance from that single int.
 */
package app.stats

import android.os.Parcel
import android.os.Parcelable

data class StatisticId(val value: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    /**
     * The label here is "StatisticID", so StatisticId(7) prints as StatisticID(value=7).
     */
    override fun toString(): String {
        return "StatisticID(value=$value)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticId> = object : Parcelable.Creator<StatisticId> {
            override fun createFromParcel(parcel: Parcel): StatisticId = StatisticId(parcel.readInt())

            override fun newArray(size: Int): Array<StatisticId?> = arrayOfNulls(size)
        }
    }
}
