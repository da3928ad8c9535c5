package app.navigation

import androidx.navigation.NavDestination.Companion.hierarchy

import androidx.navigation.NavDestination as E_2

/** Returns `true` if this destination, or any destination in the sequence generated from it, has [destinationId]. */
fun E_2.hasDestinationId(destinationId: Int): Boolean {
    val iterator = hierarchy.iterator()
    while (iterator.hasNext()) {
        val destination = iterator.next() as E_2
        // The walk stops at the first destination whose id matches. An empty sequence returns
        // false.
        if (destination.id == destinationId) {
            return true
        }
    }
    return false
}
