/*
 * Wraps a single DeviceWorker and exposes it as the read-only eventDataSource property.
 */
package app.events7

import app.device.session.DeviceWorker

class EventSourceHolder(val eventDataSource: DeviceWorker)
