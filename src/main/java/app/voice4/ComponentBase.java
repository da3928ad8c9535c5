package app.voice4;

/**
 * It adds no members, and subclasses still inherit register().
 */
public abstract class ComponentBase extends RegistrableVoiceComponent {
    public static final int $stable = 0;
}
