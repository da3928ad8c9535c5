/*
 * Pairs an ExperienceType with a PermissionMode. It is parceled as the type's id followed by the
 * mode's name, and ParcelCreator type 1 reads them back in that order.
 */
package app.appkit2

import android.os.Parcel
import android.os.Parcelable
import app.plugins.PermissionMode

class PolicyRecord(
    val experienceType: ExperienceType,
    val policy: PermissionMode
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Experience ids are compared directly, which gives the same result as comparing the
        // ExperienceType objects, since their equality is by id.
        return (other is PolicyRecord) &&
                other.experienceType.id == experienceType.id &&
                other.policy == policy
    }

    override fun hashCode(): Int {
        // The two hashes are added rather than folded, and equal records still get equal hashes
        // because both parts match.
        return experienceType.id.hashCode() + policy.hashCode()
    }

    override fun toString(): String {
        return "PolicyRecord(experienceType=$experienceType, policy=$policy)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        experienceType.writeToParcel(dest, flags)
        dest.writeString(policy.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolicyRecord> = ParcelCreator<PolicyRecord>(1)
    }
}
