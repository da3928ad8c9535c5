/*
 * Non-sealed VoiceHandler branch, so classes outside the sealed hierarchy may extend it.
 */
package app.voice4;

public abstract non-sealed class VoiceEventHandler implements VoiceHandler {
}
