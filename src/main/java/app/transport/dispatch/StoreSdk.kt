package app.transport.dispatch

/** The store SDK under the name the paywall screen imports: the one [storesdk.StoreSdk]. */
typealias StoreSdk = storesdk.StoreSdk
