package audio.curation

/**
 * How a device detects the gain reduction it reports for one earbud (read by [GainReduction]):
 * [FIXED] for code 0, [FEEDBACK] for code 1, and a new instance for any other code, which equals
 * no other value.
 */
class DataHandler2 private constructor(private val name: String) {

    constructor() : this("UNKNOWN")

    override fun toString(): String = name

    companion object {
        @JvmField
        val FIXED = DataHandler2("FIXED")

        @JvmField
        val FEEDBACK = DataHandler2("FEEDBACK")
    }
}
