package playservices

/** Told when the Google Play services package was (re)installed or updated. */
interface PlayServicesListener {
    fun onProviderInstalled()
}
