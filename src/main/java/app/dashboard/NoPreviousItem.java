/*
 * Memberless ItemEvent that EventQueue emits when its stack is empty.
 */
package app.dashboard;

public final class NoPreviousItem implements ItemEvent {
    public static final NoPreviousItem INSTANCE = new NoPreviousItem();
}
