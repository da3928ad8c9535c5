package app.common

/**
 * The default provider RentaNexComponent passes to its api: [flag] and [kind] are the values it is
 * built with (0 and 26); the code gives them no other role.
 */
class DefaultProvider(val flag: Byte, val kind: Int)
