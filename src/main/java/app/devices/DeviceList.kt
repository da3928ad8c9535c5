package app.devices

/** The scanner's device store (the context-built AudioStateHolder of the scan view model). */
typealias DeviceList = app.media.AudioStateHolder
