/*
 * Holds a ConfigRepository and a ConfigRepositoryApi as public properties and has no methods.
 */
package touchcontrols

import repository.ConfigRepository
import repository.ConfigRepositoryApi

class TouchControlsInitializer(val touchControlRepository : ConfigRepository, val propertiesRepository : ConfigRepositoryApi)
