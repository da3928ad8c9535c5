/*
 * Holds one AppKitRepository, given at construction, as a read-only property.
 */
package app.appkit

import app.quaridex.cache.RenteniaAppKitRepository as AppKitRepository

class AppKitHolder(val appKitRepository: AppKitRepository)
