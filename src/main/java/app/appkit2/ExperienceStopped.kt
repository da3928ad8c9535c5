package app.appkit2

/** Event posted when the running experience was stopped. */
object ExperienceStopped : PermissionState {
    override fun toString() = "ExperienceStopped"
}
