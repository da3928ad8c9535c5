/*
 * Wraps a string id as a Parcelable value that compares and hashes by id alone.
 */
package app.appkit2

import android.os.Parcel
import android.os.Parcelable

class ExperienceType(val id: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperienceType) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ExperienceType(id=$id)"
    }

    /**
     * Only the id is written. ParcelCreator type 0 reads it back with readString, and PolicyRecord
     * and Upgrade nest this same write inside their own, so the layouts must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        /**
         * Type 0 selects the ExperienceType branch of ParcelCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceType> = ParcelCreator<ExperienceType>(0)
    }
}
