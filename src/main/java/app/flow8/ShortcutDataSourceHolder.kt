/*
 * Holds one DeviceSettingsCollector, exposed read-only as dataSource.
 */
package app.flow8

import app.rentenia.sync.DeviceSettingsCollector

internal class ShortcutDataSourceHolder(
    val dataSource: DeviceSettingsCollector
)
