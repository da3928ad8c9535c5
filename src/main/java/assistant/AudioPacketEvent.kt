package assistant

import app.assistant3.LunaInternalEvent

/**
 * An audio packet of the Luna session ([audioPacket]) and whether Luna was speaking when it was
 * sent ([isSpeaking]); app.luna.audio.SendAudioPacket sends it on the session's event channel.
 */
class AudioPacketEvent(val isSpeaking: Boolean, val audioPacket: ByteArray) : LunaInternalEvent
