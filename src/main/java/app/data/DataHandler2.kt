package app.data

/**
 * A handler of data (feature.dispatch.FeatureCallbackAdapter is one). [lazy] holds the shared
 * handler, made on first use (app.lazy.LazyInstance hands it out): nothing shows what it should
 * do with the data, so it is a handler that does nothing.
 */
interface DataHandler2 {

    companion object {
        @JvmField
        val lazy: Lazy<DataHandler2> = lazy { object : DataHandler2 {} }
    }
}
