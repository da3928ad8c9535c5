package app.telvavio

/** A response from the headset could not be read (wrong type or malformed payload). */
class RcspParseException(message: String? = null) : Exception(message)
