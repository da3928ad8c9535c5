/*
 * Sealed root: only VoiceCommandHandler, VoiceStateHandler and VoiceEventHandler may implement it
 * directly.
 */
package app.voice4;

public sealed interface VoiceHandler permits VoiceCommandHandler, VoiceStateHandler, VoiceEventHandler {
}
