package clicks

/** Lets a click through only when the previous accepted click is far enough back. */
interface ClickGuard {
    companion object
}

/** The guard's state: when the last accepted click ran (ms, System.currentTimeMillis). */
class ClickGuardImpl : ClickGuard {
    @JvmField
    var lastClickTime: Long = 0L
}

/** The one guard that all guarded click actions share, so they share one time window. */
object ClickGuards {
    @JvmField
    val instance: Lazy<ClickGuard> = lazy { ClickGuardImpl() }
}
