package app.voice4;

/**
 * The voice state of a recognised command (a VoiceStateSource, so a DataHandler2); it holds the command's text.
 */
public abstract class VoiceCommandSource extends VoiceStateSource {
    /** The recognised command's text; stt.session.SendUserMessage sends it as the user's message. */
    private final String text;

    protected VoiceCommandSource(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
