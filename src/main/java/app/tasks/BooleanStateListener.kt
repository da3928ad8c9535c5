package app.tasks

/** Told when a flag turns on or off (BooleanStateNotifier posts each change to its owner's handler). */
interface BooleanStateListener {
    fun setActive(active: Boolean)
}
