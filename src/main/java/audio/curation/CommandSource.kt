package audio.curation

/** A support value the device reported that matches no known one; it keeps the raw value. */
class CommandSource(value: Int) : Support(value)
