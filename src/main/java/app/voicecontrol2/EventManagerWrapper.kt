/*
 * Wraps a FlowChannels instance as eventManager and declares no methods.
 */
package app.voicecontrol2

import app.state.FlowChannels

class EventManagerWrapper(val eventManager: FlowChannels)
