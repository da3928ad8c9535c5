package dranerix

/** End-of-turn detection settings of a speech-to-text package (all durations in milliseconds). */
data class DraneRixSttParamsEndOfTurn(
    val speechDurationInMillis: Long,
    val silenceDurationInMillis: Long,
    val minSpeechDurationInMillisForPrediction: Long,
    val minSilenceDurationInMillisForPrediction: Long,
    val eotTimeoutInMillis: Long,
    val maxTimeIntervalBetweenPredictions: Long,
)
