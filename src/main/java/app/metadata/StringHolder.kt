package app.metadata

/**
 * A string setting handed to the store and billing code: the push token sent with purchase
 * checks, or the product type of a purchase-history query. `kind` says which setting it is and
 * `flag` whether it was made for a debug build.
 */
class StringHolder @JvmOverloads constructor(
    val value: String,
    val kind: Int = 0,
    val flag: Boolean = false,
) {
    /** The value as a billing product type (for example "inapp" or "subs"). */
    val productType: String
        get() = value

    /** Whether this setting belongs to a debug build. */
    val isDebugBuild: Boolean
        get() = flag
}
