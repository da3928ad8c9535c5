package app.config

/** The app's build variant; CatalogLoader compares it to DEFAULT to pick the store-products path. */
enum class AppVariant { DEFAULT }
