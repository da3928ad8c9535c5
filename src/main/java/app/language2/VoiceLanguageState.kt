/*
 * One voice-language row, made Parcelable by hand. equals and hashCode depend on name alone, so
 * two rows with the same name but a different version, url, remark or selection compare equal.
 * writeToParcel and CREATOR must keep the same field order, or the fields are read back shifted.
 */
package app.language2

import android.os.Parcel
import android.os.Parcelable


data class VoiceLanguageState(
    val name: String,
    val version: String,
    val url: String,
    val remark: String?,
    val isSelected: Boolean
) : Parcelable {
    /**
     * Equal names mean equal rows regardless of the other fields. hashCode follows the same rule
     * by hashing only name.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is VoiceLanguageState && this.name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "VoiceLanguageState(name=$name, isSelected=$isSelected, version=$version, url=$url, remark=$remark)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // isSelected is stored as 1 or 0. remark may be null and is written as such.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(version)
        dest.writeString(url)
        dest.writeString(remark)
    }

    companion object {
        // Shared creator, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceLanguageState> =
            object : Parcelable.Creator<VoiceLanguageState> {
                // Reads in the order writeToParcel writes: name, isSelected, version, url, remark.
                override fun createFromParcel(source: Parcel): VoiceLanguageState {
                    val name = source.readString()!!
                    val isSelected = source.readInt() != 0
                    // The values read are passed by position in constructor order (version, url,
                    // remark, then isSelected). For example, writing ("en", true, "2.0", "u",
                    // null) gives back name "en", version "2.0", url "u", remark null, isSelected
                    // true. A null version or url makes !! throw.
                    return VoiceLanguageState(name, source.readString()!!, source.readString()!!, source.readString(), isSelected)
                }

                override fun newArray(size: Int): Array<VoiceLanguageState?> = arrayOfNulls(size)
            }
    }
}
