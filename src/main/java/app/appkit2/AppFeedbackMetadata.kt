/*
 * Holds feedback settings as a value object: an on/off flag, a subject line and a list of
 * recipient strings. Equality and hashing cover all three fields.
 */
package app.appkit2

class AppFeedbackMetadata(
    val feedbackEnabled: Boolean,
    val subject: String,
    val recipients: List<String?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppFeedbackMetadata) return false

        if (subject != other.subject) return false
        // List equality is order-sensitive, so the same recipients in another order make two
        // objects unequal, and a null entry matches only a null entry.
        if (recipients != other.recipients) return false
        if (feedbackEnabled != other.feedbackEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subject.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + feedbackEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "AppFeedbackMetadata(subject=$subject, recipients=$recipients, feedbackEnabled=$feedbackEnabled)"
}
