/*
 * Decodes one gain record from a byte array into a mode, a feature type, a filter topology and two
 * gain points per side, and compares instances by those four values. The integer i selects the
 * shorter layout when it is below 8. In that case bytes 4 to 6 are not read, the topology is
 * UNKNOWN and each side's second point starts at 0. Both layouts pass i on to readVolume.
 */
package audio.curation

import app.store3.ByteUtils
import app.stats.AncMode
import topology.TopologyKind
import app.media3.AppHelper

class Gain2(i: Int, bs: ByteArray) {

    val mode: Int

    val featureType: FeatureKind

    val filterTopology: TopologyKind

    val gains: Map<AncMode, List<GainPoint>>

    init {
        mode = ByteUtils.readUnsigned(0, 0, bs)
        // Codes 1 to 4 map to named feature types; any other byte gives a new FeatureType()
        // instance.
        featureType = when (ByteUtils.readUnsigned(1, 0, bs)) {
            1 -> FeatureType.ACTIVE_NOISE_CANCELLATION
            2 -> FeatureType.AMBIENT_SOUND_CONTROL
            3 -> FeatureType.FULLY_OFF
            4 -> FeatureType.EXTENDED_AMBIENT_SOUND_CONTROL
            else -> FeatureType()
        }
        filterTopology = when {
            i < 8 -> {
                FilterTopology.UNKNOWN
            }
            else -> {
                // Byte 4 maps 0 to hybrid, 1 to feed-forward and 2 to feed-back; anything else
                // gives a new FilterTopology().
                when (ByteUtils.readUnsigned(4, 0, bs)) {
                    0 -> FilterTopology.HYBRID
                    1 -> FilterTopology.FEED_FORWARD
                    2 -> FilterTopology.FEED_BACK
                    else -> FilterTopology()
                }
            }
        }
        // LEFT uses bytes 2 and 5 with volume offsets 7 and 11, and RIGHT uses bytes 3 and 6 with
        // offsets 9 and 13. For example, i = 6 makes both second points start at 0, whatever bytes
        // 5 and 6 hold.
        gains = mapOf(
            AncMode.LEFT to listOf(
                GainPoint(
                    ByteUtils.readUnsigned(2, 0, bs),
                    AppHelper.readVolume(
                        i,
                        7,
                        bs
                    )
                ),
                GainPoint(
                    if (i < 8) 0 else ByteUtils.readUnsigned(5, 0, bs),
                    AppHelper.readVolume(
                        i,
                        11,
                        bs
                    )
                )
            ),
            AncMode.RIGHT to listOf(
                GainPoint(
                    ByteUtils.readUnsigned(3, 0, bs),
                    AppHelper.readVolume(i, 9, bs)
                ),
                GainPoint(
                    if (i < 8) 0 else ByteUtils.readUnsigned(6, 0, bs),
                    AppHelper.readVolume(
                        i, 13, bs
                    )
                )
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Gain2) return false

        if (mode != other.mode) return false
        if (featureType != other.featureType) return false
        if (filterTopology != other.filterTopology) return false
        // gains is compared as a map, by key and value content rather than identity.
        if (gains != other.gains) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode
        result = 31 * result + featureType.hashCode()
        result = 31 * result + filterTopology.hashCode()
        result = 31 * result + gains.hashCode()
        return result
    }

    override fun toString(): String {
        return "Gain(mode=$mode, featureType=$featureType, filterTopology=$filterTopology, gains=$gains)"
    }

}
