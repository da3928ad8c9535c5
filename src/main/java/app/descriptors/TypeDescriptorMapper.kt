package app.descriptors

object TypeDescriptorMapper : (String) -> Any {
    /**
     * Strings of length 0 or 1 are returned unchanged.
     */
    override operator fun invoke(string: String): Any =
        if (string.length > 1) "L$string;" else string
}
