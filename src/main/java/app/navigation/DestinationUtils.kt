package app.navigation

import Iw.n_2

import W3.E_2
import W3.c_2

/** Returns `true` if this destination, or any destination in the sequence generated from it, has [destinationId]. */
fun E_2.hasDestinationId(destinationId: Int): Boolean {
    val iterator = n_2.o0(c_2.g, this).iterator()
    while (iterator.hasNext()) {
        val destination = iterator.next() as E_2
        // The walk stops at the first destination whose h matches. An empty sequence returns
        // false.
        if (destination.h == destinationId) {
            return true
        }
    }
    return false
}
