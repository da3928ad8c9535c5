package app.media3

import app.voice4.VoiceObserver

/**
 * The narrator role (kind 6) of the [AppRegistry] grab-bag: the voice observer the text-to-speech
 * plug-in hands out for every engine. VoiceObserver has no members, so it only marks the plug-in
 * as having a narrator.
 */
class RegistryNarrator(val kind: Int) : VoiceObserver
