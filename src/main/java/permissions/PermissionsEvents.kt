package permissions

import location.LocationError

/** Events the permissions screen sends to its fragment. */
interface PermissionsEvent

/** Told when location could not be turned on. */
fun interface PermissionsEventHandler {
    operator fun invoke(error: LocationError)
}
