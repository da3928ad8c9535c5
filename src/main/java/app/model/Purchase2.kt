package app.model

/**
 * A store purchase as the app keeps it: the purchased product id (one-time products end in
 * "_once"), the app package it was bought for, and the purchase token the store issued.
 */
data class Purchase2(
    val id: String,
    val packageName: String,
    val token: String,
)
