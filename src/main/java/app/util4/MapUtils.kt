package app.util4

/** Analytics property maps of the hearing SDK's modules. */
object MapUtils {
    /** [properties] under the key of the module [source] that sends them (as PropertyMaps.namespaced). */
    @JvmStatic
    fun withSource(source: String, properties: Map<String, Any?>): Map<String, Any?> = mapOf(source to properties)

    /** Same as [withSource]: [properties] under the module key [prefix]. */
    @JvmStatic
    fun withPrefix(prefix: String, properties: Map<String, Any?>): Map<String, Any?> = withSource(prefix, properties)
}
