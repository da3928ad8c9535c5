package app.binder

/**
 * Parcel helpers of the remote-call path. MARKER is the class loader used for reading parcelled
 * requests back; reading it makes sure the helper is loaded before a parcel is written.
 */
object ParcelHelper {
    @JvmField
    val MARKER: ClassLoader? = ParcelHelper::class.java.classLoader
}
