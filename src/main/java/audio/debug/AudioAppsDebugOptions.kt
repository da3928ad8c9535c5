/*
 * Carries three debug display switches between components as a Parcelable, writing each Boolean as
 * an Int and reading them back in the same order.
 */
package audio.debug

import android.os.Parcel
import android.os.Parcelable

data class AudioAppsDebugOptions(
    val showDebugMode: Boolean,
    val showNetworkState: Boolean,
    val showHardcodedAudioApps: Boolean
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, and any nonzero Int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showDebugMode) 1 else 0)
        dest.writeInt(if (showNetworkState) 1 else 0)
        dest.writeInt(if (showHardcodedAudioApps) 1 else 0)
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioAppsDebugOptions> {
        override fun createFromParcel(parcel: Parcel): AudioAppsDebugOptions {
            return AudioAppsDebugOptions(parcel)
        }

        override fun newArray(size: Int): Array<AudioAppsDebugOptions?> {
            return arrayOfNulls(size)
        }
    }

}
