package app.bridge.mapping

/**
 * The status an ActiveGroupChanged carries while a listening group is active ([ACTIVE]); with no
 * active group the status is not a GroupStatus (TransitionHandler kinds 0 and 4).
 */
interface GroupStatus {
    companion object {
        @JvmField
        val ACTIVE: GroupStatus = object : GroupStatus {
            override fun toString() = "ActiveGroup"
        }
    }
}
