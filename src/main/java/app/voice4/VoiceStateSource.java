/*
 * Abstract DataHandler2 implementation with no members of its own; VoiceCommandSource builds on
 * it.
 */
package app.voice4;

public abstract class VoiceStateSource implements DataHandler2 {
}
