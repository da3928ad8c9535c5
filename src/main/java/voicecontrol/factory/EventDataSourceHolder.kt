/*
 * Holds one DropLatestChannels instance, exposed publicly as eventDataSource.
 */
package voicecontrol.factory

import quaridex.data.DropLatestChannels

class EventDataSourceHolder(val eventDataSource: DropLatestChannels)
