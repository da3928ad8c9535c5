package app.model

/**
 * A store purchase as the app keeps it: the purchased product id (one-time products end in
 * "_once"), the app package it was bought for, the purchase token the store issued and its
 * order id (null when the store gave none).
 */
data class Purchase2(
    val id: String,
    val packageName: String,
    val token: String,
    val orderId: String? = null,
)
