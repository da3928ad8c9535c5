/*
 * Carries a FlowChannels instance in eventManager and adds nothing else.
 */
package app.voicecontrol2

import app.state.FlowChannels

class EventManagerCarrier(val eventManager: FlowChannels)
