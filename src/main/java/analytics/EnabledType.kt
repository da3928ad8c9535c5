package analytics

/** The kind of an enabled feature state. */
object EnabledType {
    override fun toString(): String = "EnabledType"
}
