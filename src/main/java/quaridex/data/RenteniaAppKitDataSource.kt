package quaridex.data

/** The app-kit data source app.quaridex.cache.RenteniaAppKitRepository holds; no member is read. */
interface RenteniaAppKitDataSource
