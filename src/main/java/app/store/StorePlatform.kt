package app.store

/**
 * The app store a build sells through; decides which event a bundle tap sends
 * (app.marketplace.EmitItemAction branches on it exhaustively).
 */
enum class StorePlatform {
    DEFAULT,
}
