/*
 * Non-sealed VoiceHandler branch that is open to extension and declares nothing itself.
 */
package app.voice4;

public abstract non-sealed class VoiceStateHandler implements VoiceHandler {
}
