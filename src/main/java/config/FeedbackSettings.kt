package config

/**
 * The feedback settings of the app's experience config: who feedback mails go to and their
 * subject. Either may be missing; the brand's support contacts stand in for missing recipients.
 */
data class FeedbackSettings(
    val recipients: List<String>?,
    val subject: String?,
)
