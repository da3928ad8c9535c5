package app.settings4

import processing.ProcessingParameterHolder

/**
 * The processing role of [SettingsGateway] (its constructor over a ProcessingParameterHolder, kind
 * 4) as a class of its own: keeps the SDK's processing controller as [delegate], where the
 * processing-session observers (app/flow7/FlowCollectorJob) read it.
 */
class ProcessingGateway(@JvmField val delegate: ProcessingParameterHolder)
