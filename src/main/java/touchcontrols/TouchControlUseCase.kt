/*
 * Wraps one ConfigRepository in a public read-only property and defines no behavior.
 */
package touchcontrols

import repository.ConfigRepository

class TouchControlUseCase(val touchControlRepository : ConfigRepository)
