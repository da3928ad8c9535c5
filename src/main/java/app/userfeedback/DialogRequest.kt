package app.userfeedback

/** The dialogs the feedback screen can be asked to open: the error dialog, or the Play in-app review. */
sealed class DialogRequest {
    object Error : DialogRequest()

    object Review : DialogRequest()
}
