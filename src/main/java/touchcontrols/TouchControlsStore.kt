/*
 * Holds one ConfigRepository as a public property and defines no behavior.
 */
package touchcontrols

import repository.ConfigRepository

class TouchControlsStore(
    val touchControlsRepository: ConfigRepository
)
