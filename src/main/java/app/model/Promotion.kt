package app.model

import product.SizeClass

/** A store promotion of the offering: its card size ([type]) and the type string it came with. */
data class Promotion(
    val id: String,
    val name: String,
    val link: String?,
    val backgroundImage: String?,
    val iconImage: String?,
    val type: SizeClass,
    val originalType: String,
    val order: Int,
)
