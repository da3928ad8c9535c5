package app.touchdata

import app.touch.TouchControlProperties
import datasource.ConfigDataSource

/**
 * The touch-control configuration data source: the properties (commands filter, ordering and
 * sections) that the touch-control experience hands in when it starts; null until then.
 */
class TouchPropertiesDataSource : ConfigDataSource {
    @Volatile
    var properties: TouchControlProperties? = null
}
