/*
 * Carries the recipients, subject and body of one feedback mail request.
 */
package app.userfeedback

data class OpenFeedbackEmail(val address: List<String>, val subject: String, val text: String)
