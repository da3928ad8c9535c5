package app.alvimex

import app.model.Product

/** List helpers of the store screens. */
object Collections2 {
    /** The store product whose id is [id] (ignoring case, as the catalog matches them), or null. */
    @JvmStatic
    fun findProduct(id: String, products: List<Product>): Product? =
        products.firstOrNull { it.id.equals(id, ignoreCase = true) }
}
