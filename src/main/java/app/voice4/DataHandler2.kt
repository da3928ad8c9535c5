package app.voice4

/**
 * The common type of the voice states: VoiceStateSource and VoiceCommandSource implement it.
 * stt/session/SendUserMessage sends only a VoiceCommandSource's text and nothing for any other one.
 */
interface DataHandler2
