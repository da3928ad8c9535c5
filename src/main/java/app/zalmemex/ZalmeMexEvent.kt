package app.zalmemex

/** The user asked for help from the brand space; the fragment opens the help page. */
object ZalmeMexEvent {
    override fun toString(): String = "OpenHelp"
}
