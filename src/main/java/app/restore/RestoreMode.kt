package app.restore

/** How a purchase refresh restores the offering; the paywall refresh always uses [DEFAULT]. */
enum class RestoreMode {
    DEFAULT,
}
