package appkit

/** What the store screen does on an inward feature event: navigate to a feature, or reset. */
enum class StoreNavigation {
    NAVIGATE,
    RESET,
}
