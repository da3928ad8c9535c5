package http.cache

/**
 * The product details the billing queries fetched so far, keyed by product id: the plain
 * insertion-ordered map role (variant 2) of the R8-merged [InitializerRegistry].
 */
class ProductDetailsCache {
    @JvmField
    val entries: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
