package app.purchase.types

/** How a bundle was obtained, as the fulfillment service names it ([type]). */
enum class PurchaseType(val type: String) {
    FREE("free"),
    GOOGLE("google"),
}
