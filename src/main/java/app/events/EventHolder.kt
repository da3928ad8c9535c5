/*
 * Wraps a DropLatestChannels event source, exposed as eventSource.
 */
package app.events

import quaridex.data.DropLatestChannels

class EventHolder(val eventSource: DropLatestChannels, i: Int)
