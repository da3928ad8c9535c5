package app.earbuds

/** The device-connection worker (ServiceComponent2.createDeviceSyncWorker), under the name the dashboard takes it. */
typealias TaggedHolder = app.core.holder.TaggedHolder
