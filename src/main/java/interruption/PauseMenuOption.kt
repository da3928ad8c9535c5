package interruption

/**
 * The choices of the hearing test's pause menu (layout 0x7f0d02ef), each with the id of its button
 * in that layout.
 */
enum class PauseMenuOption(val resId: Int) {
    DISMISS(2131362241),
    QUIT(2131363182),
    RESTART(2131363229),
    RESUME(2131363232),
    TROUBLESHOOT(2131363305),
}
