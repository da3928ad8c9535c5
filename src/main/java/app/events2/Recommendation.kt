package app.events2

/**
 * What the [RecommendationProcessor] is asked to do with the processing recommendations.
 */
sealed interface Recommendation

/** Revert the applied recommendations; anything still queued is discarded. */
object RevertRecommendations : Recommendation {
    override fun toString(): String = "RevertRecommendations"
}

/** Apply the recommendations with processing switched on or off. */
sealed class ApplyRecommendations : Recommendation {
    object On : ApplyRecommendations() {
        override fun toString(): String = "ApplyRecommendations.On"
    }

    object Off : ApplyRecommendations() {
        override fun toString(): String = "ApplyRecommendations.Off"
    }
}

/** The name the transitions give a revert request. */
typealias Idle = RevertRecommendations

/** The apply requests the transitions queue: when processing starts and when it is refreshed. */
object Effect {
    @JvmField
    val START: Recommendation = ApplyRecommendations.On

    @JvmField
    val REFRESH: Recommendation = ApplyRecommendations.On
}
