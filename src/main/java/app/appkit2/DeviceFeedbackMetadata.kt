/*
 * Describes device feedback: whether it is enabled, the subject line and the recipient list,
 * compared field by field.
 */
package app.appkit2

class DeviceFeedbackMetadata(val feedbackEnabled: Boolean, val subject: String, val recipients: List<String>) {
    /**
     * Folds subject, recipients, then the flag, an order unlike the constructor's but over the
     * same three fields equals checks.
     */
    override fun hashCode() = 31 * (31 * subject.hashCode() + recipients.hashCode()) + feedbackEnabled.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceFeedbackMetadata) return false
        if (subject != other.subject) return false
        // List equality is element by element, so the same recipients in another order make the
        // metadata unequal.
        if (recipients != other.recipients) return false
        if (feedbackEnabled != other.feedbackEnabled) return false
        return true
    }
    override fun toString() = "DeviceFeedbackMetadata(subject=$subject, recipients=$recipients, feedbackEnabled=$feedbackEnabled)"
}
