/*
 * Stateless ScreenEvent with one shared INSTANCE, so checks can compare by identity.
 */
package app.audio.shortcuts;

public final class EditTab implements ScreenEvent {
    public static final EditTab INSTANCE = new EditTab();
}
