/*
 * Stateless ScreenEvent singleton; code can test for it by comparing with INSTANCE.
 */
package app.audio.shortcuts;

public final class ListTab implements ScreenEvent {
    public static final ListTab INSTANCE = new ListTab();
}
