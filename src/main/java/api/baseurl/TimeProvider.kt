package api.baseurl

/** Wall-clock time source, replaceable in tests. */
open class TimeProvider {
    /** Now, in epoch milliseconds. */
    open fun now(): Long = System.currentTimeMillis()
}
