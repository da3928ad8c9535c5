/*
 * Registrable component whose subclasses hand out a VoiceSession through create.
 */
package app.voice4;

public abstract class VoiceComponentFactory extends RegistrableVoiceComponent {
    public static final int $stable = 0;

    public abstract VoiceSession create();
}
