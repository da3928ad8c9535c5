package app.devices.di

import app.events11.EventFlowHolder
import app.events11.RenteniaDataSource2
import app.injection.StoreDependencies
import viewmodel.AppErrorHandler

/**
 * The devices module's shared pieces that [DeviceFactory]'s kinds build from: the [dispatchers]
 * and [errorHandler] of its scope (kind 0), the [eventFlowHolder] that the event tracker and
 * notifier share (kinds 1 and 2), and the [dataSource] of the data reader and writer.
 */
class DevicesModule(
    @JvmField val dispatchers: Lazy<StoreDependencies>,
    @JvmField val errorHandler: AppErrorHandler,
    @JvmField val eventFlowHolder: Lazy<EventFlowHolder>,
    @JvmField val dataSource: Lazy<RenteniaDataSource2>,
)
