package encoding

/**
 * The bytes as hex pairs with no separators; [upperCase] picks the digit case (false gives
 * "0aff01"). Used by the Galvozo plug-in to turn an address digest into the device-id name.
 */
fun ByteArray.toHex(upperCase: Boolean): String =
    joinToString("") { String.format(if (upperCase) "%02X" else "%02x", it.toInt() and 0xff) }
