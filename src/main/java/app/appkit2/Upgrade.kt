/*
 * Describes an upgrade entry: an id, its ExperienceType, a sort order, a list of PolicyRecord
 * entries, an ActivityMode category, a list of string ids and an audio flag. It is Parcelable, and
 * writeToParcel lays out the fields in the same order that ParcelCreator's default branch reads
 * them. The ExperienceType and PolicyRecord writes are nested inside that layout. Equality covers
 * all seven fields.
 */
package app.appkit2

import android.os.Parcel
import android.os.Parcelable

class Upgrade(
    val id: String,
    val experienceType: ExperienceType,
    val order: Int,
    val policies: List<PolicyRecord>,
    val category: ActivityMode,
    val bridaNixIds: List<String>,
    val isAudioApp: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Upgrade) return false

        if (id != other.id) return false
        if (experienceType != other.experienceType) return false
        if (order != other.order) return false
        if (policies != other.policies) return false
        if (category != other.category) return false
        if (bridaNixIds != other.bridaNixIds) return false
        if (isAudioApp != other.isAudioApp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // experienceType.id gives the same hash as the ExperienceType itself, which keeps this
        // consistent with equals comparing the whole object.
        result = 31 * result + experienceType.id.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + policies.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + bridaNixIds.hashCode()
        result = 31 * result + isAudioApp.hashCode()
        return result
    }

    override fun toString(): String =
        "Upgrade(id=$id, experienceType=$experienceType, order=$order, policies=$policies, category=$category, bridaNixIds=$bridaNixIds, isAudioApp=$isAudioApp)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        experienceType.writeToParcel(dest, flags)
        dest.writeInt(order)

        // The size goes first so the reader knows how many records follow; an empty list writes 0
        // and no records.
        dest.writeInt(policies.size)
        policies.forEach {
            it.writeToParcel(dest, flags)
        }

        // The category is written by enum name and read back with valueOf, so renaming a constant
        // makes parcels written under the old name fail to read.
        dest.writeString(category.name)
        dest.writeStringList(bridaNixIds)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isAudioApp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Upgrade> = ParcelCreator<Upgrade>(2)
    }
}
