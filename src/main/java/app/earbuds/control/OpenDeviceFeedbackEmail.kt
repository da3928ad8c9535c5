package app.earbuds.control

/** Requests a feedback e-mail about the device. */
internal data class OpenDeviceFeedbackEmail(
    val addresses: List<String>,
    val subject: String,
    val emailText: String,
) : ProgressCallback
