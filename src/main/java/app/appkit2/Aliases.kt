package app.appkit2

/** Names other files use for the appkit types of this package. */
typealias Environment = Environment2
typealias RenteniaAppKitCoreUiConfig = AppKitCoreUiConfig
