package strings

/**
 * Formatting of hex text for logs.
 */
object HexText {

    /**
     * Upper-cases [hex], drops anything that is not a hex digit and groups the digits in byte
     * pairs separated by single spaces ("0a ff01" gives "0A FF 01").
     */
    @JvmStatic
    fun normalize(hex: String?): String {
        if (hex == null) return ""
        val digits = hex.filter { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }.uppercase()
        return digits.chunked(2).joinToString(" ")
    }
}
