package model

import app.model.Product

/**
 * The feature a store paywall sells, as the paywall shows it: its [title], [description], the
 * picture at [imageUrl] and the publisher's logo at [publisherImageUrl].
 */
data class Feature(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val publisherImageUrl: String?,
) {
    companion object {
        /** No feature loaded yet. */
        val EMPTY = Feature("", "", null, null)
    }
}

/**
 * What the paywall's buy button sells: the store product [productId] of [feature], the billing
 * [product] when the store knows it (null for a free feature or an unknown product) and its
 * formatted [price].
 */
data class ProductPriceWithFeatureModel(
    val productId: String,
    val product: Product?,
    val price: String,
    val feature: Feature,
)
