package app.voice4;

/**
 * The kind of transcriber asked of VoiceComponentImpl.getTranscriber. The tree shows no value or
 * member of it, so it declares none.
 */
public interface TranscriberType {
}
