package app.appkit2

/** The experience currently shown: its type, its product state and the product id. */
data class ExperienceSummary(
    val type: ExperienceType,
    val state: ProductState,
    val productId: String
)
