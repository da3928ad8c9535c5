package app.voice4;

import android.content.Context;

/**
 * Subclasses still inherit register().
 */
public abstract class ComponentBase extends RegistrableVoiceComponent {
    public static final int $stable = 0;

    /** The narrator that speaks for the given engine (com/rentenia/plugin/tts/TextToSpeechPluginImpl). */
    public abstract VoiceObserver getNarrator(Context context, VoiceHandler engine);
}
