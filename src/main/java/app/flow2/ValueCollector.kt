package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a setup step hands its combined values to (VoiceControlSetup: the pair of the
 * enabled flag and the voice control flow, through [FlowUtils.collectInto]).
 */
fun interface ValueCollector<T> : FlowCollector<T>
