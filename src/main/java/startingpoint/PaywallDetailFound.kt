package startingpoint

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The starting point a store detail screen is opened with (its "arg_starting_point" argument):
 * the feature to show, the feature that opened it and whether the BridaNix sheet did.
 */
@Parcelize
data class PaywallDetailFound(
    val callerFeatureId: String?,
    val featureId: String,
    val isCalledFromBridaNix: Boolean?,
) : Parcelable
