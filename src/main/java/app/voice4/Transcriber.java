package app.voice4;

/**
 * What VoiceComponentImpl.getTranscriber returns. The tree shows no member of it (its only
 * implementer, LiveTranscriberPluginImpl, throws instead of returning one), so it declares none.
 */
public interface Transcriber {
}
