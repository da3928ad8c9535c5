package app.battery3

import app.audio.StreamType
import app.battery4.BatteryRole
import app.battery4.UsageType
import app.media3.AppHelper
import kotlin.math.roundToInt

/**
 * The battery prediction arithmetic of SuperhearingViewModel, the role that the ThemeSetup and
 * AppUtils grab-bags played for it: hours left for a stream type, the share of a full charge they
 * make, and the hours rounded to quarter hours.
 */
object BatteryPredictionMath {

    /**
     * Hours left for [streamType]. With both buds available the shorter of the two runtimes counts
     * (the agent bud on [agentLevel], the partner on [partnerLevel]); otherwise the lowest level
     * above 4 of the three is timed with agent rates (AppHelper.computeMinDuration's rule).
     */
    fun calculateBatteryPrediction(
        agentLevel: Int,
        partnerLevel: Int,
        otherLevel: Int,
        bothAvailable: Boolean,
        streamType: StreamType,
    ): Double {
        val usageType = if (streamType == StreamType.PHONE_CALL) UsageType.TELEPHONY else UsageType.MEDIA
        return if (bothAvailable) {
            minOf(
                AppHelper.computeDuration(usageType, partnerLevel, BatteryRole.PARTNER),
                AppHelper.computeDuration(usageType, agentLevel, BatteryRole.AGENT),
            )
        } else {
            val selected = listOf(agentLevel, partnerLevel, otherLevel).filter { it > 4 }.minOrNull()
            AppHelper.computeDuration(usageType, selected ?: 0, BatteryRole.AGENT)
        }
    }

    /**
     * The ratio as a whole percent with its level: under 20 LOW, under 40 MEDIUM, up to 100 HIGH.
     * Values outside 0..100 throw IllegalArgumentException.
     */
    fun progressLevel(done: Double, total: Double): Pair<Int, Level2> {
        val value = (done / total * 100).roundToInt()
        val level = when (value) {
            in 0..19 -> Level2.LOW
            in 20..39 -> Level2.MEDIUM
            in 40..100 -> Level2.HIGH
            else -> throw IllegalArgumentException("Unknown progress: $value")
        }
        return value to level
    }

    /**
     * Hours and minutes, the minutes rounded to a quarter hour; 54 minutes or more rolls over to
     * the next hour (2.95 hours gives (3, 0), 1.3 hours gives (1, 15)).
     */
    fun roundDurationMinutes(hours: Double): Pair<Int, Int> {
        var wholeHours = hours.toInt()
        var minutes = ((hours - wholeHours) * 60).roundToInt()
        minutes = when (minutes) {
            in 0..7 -> 0
            in 8..23 -> 15
            in 24..37 -> 30
            in 38..53 -> 45
            in 54..60 -> {
                wholeHours++
                0
            }
            else -> minutes
        }
        return wholeHours to minutes
    }
}
