package app.collections

/** kotlin.Pair under the name the voice-pack filters (voicecontrol.domain.IxmeLinFilter) use. */
typealias Pair2<A, B> = Pair<A, B>
