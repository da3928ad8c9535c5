package app.hearing.data

/**
 * Reads the listener through a freshly fetched gain control on every call.
 */
suspend fun DeviceController.fetchListener() = deviceDataSource.getGainControl().getListener()
