package app.paywall

/** Posted on the personal-sound view model's events when the dialog is to be closed. */
object CloseEvent {
    override fun toString(): String = "CloseEvent"
}
