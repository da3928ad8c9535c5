/*
 * Rebuilds ExperienceType, PolicyRecord and Upgrade from a Parcel, choosing the class by the
 * integer given at construction: 0, 1, or any other value for Upgrade. Each branch reads fields in
 * the exact order the matching writeToParcel writes them. Nested objects are read by calling the
 * other CREATORs on the same parcel, so the read position carries through from one object to the
 * next.
 */
package app.appkit2

import android.os.Parcel
import android.os.Parcelable
import app.plugins.PermissionMode

class ParcelCreator<T>(private val type: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The built object is cast to T unchecked, so the type number must match T, as each
        // companion CREATOR arranges, or a ClassCastException appears where the result is used.
        return when (type) {
            0 -> {
                // A null string read here makes the !! throw, so the whole read fails.
                ExperienceType(
                    id = parcel.readString()!!
                )
            }

            1 -> {
                // PermissionMode.valueOf throws IllegalArgumentException if the stored name
                // matches no constant.
                PolicyRecord(
                    experienceType = ExperienceType.CREATOR.createFromParcel(parcel),
                    policy = PermissionMode.valueOf(parcel.readString()!!)
                )
            }

            else -> {
                Upgrade(
                    id = parcel.readString()!!,
                    experienceType = ExperienceType.CREATOR.createFromParcel(parcel),
                    order = parcel.readInt(),
                    policies = buildList {
                        // The count written by Upgrade.writeToParcel decides how many nested
                        // records are read; for example, a written 2 reads two PolicyRecord
                        // entries.
                        repeat(parcel.readInt()) {
                            add(PolicyRecord.CREATOR.createFromParcel(parcel))
                        }
                    },
                    category = ActivityMode.valueOf(parcel.readString()!!),
                    bridaNixIds = parcel.createStringArrayList()!!,
                    isAudioApp = parcel.readInt() != 0
                )
            }
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<out T?> {
        return when (type) {
            0 -> arrayOfNulls<ExperienceType>(size)
            1 -> arrayOfNulls<PolicyRecord>(size)
            else -> arrayOfNulls<Upgrade>(size)
        } as Array<out T?>
    }
}
