package app.voice4;

import android.content.Context;

import java.util.List;

import kotlin.Pair;

/**
 * Subclasses still inherit register().
 */
public abstract class VoiceComponentImpl extends RegistrableVoiceComponent {
    public static final int $stable = 0;

    /** The engine names, each with a recording target it supports (com/rentenia/plugin/stt/LiveTranscriberPluginImpl). */
    public abstract List<Pair<String, RecordingTarget>> getSupportedEngines();

    public abstract Transcriber getTranscriber(Context context, TranscriberType type);
}
