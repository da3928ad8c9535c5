package store

/** The offer of a plugin purchase that was granted without a price (tracked as pricing FREE). */
object FreeOffer
