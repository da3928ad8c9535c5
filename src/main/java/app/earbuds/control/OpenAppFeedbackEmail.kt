package app.earbuds.control

/** Requests a feedback e-mail about the app. */
internal data class OpenAppFeedbackEmail(
    val addresses: List<String>,
    val subject: String,
    val emailText: String,
) : ProgressCallback
