package app.webview2

/** Base of the web-view page-load signals ([Variant]: close, loaded, loading), told apart by identity. */
abstract class VariantBase
