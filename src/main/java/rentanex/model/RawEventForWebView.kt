/*
 * Wraps one string; equality and hashing come from the data class.
 */
package rentanex.model

data class RawEventForWebView(
    val data: String
)
