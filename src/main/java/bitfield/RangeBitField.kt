package bitfield

/** A bit field valid for Android SDK versions minSdkVersion..maxSdkVersion. */
data class RangeBitField(val minSdkVersion: Int, val maxSdkVersion: Int) : BitField
